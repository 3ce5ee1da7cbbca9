/*
 * Shows a splash screen: the constructor loads a logo into the MIDlet's shared banner, and paint
 * fills the canvas white and draws that banner centered.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class LogoCanvas extends Canvas {

	private final SmsFlexter owner;

	public LogoCanvas(SmsFlexter midlet) {
		this.owner = midlet;
		// Clears the banner first, so a failed load leaves no earlier image in place.
		SmsFlexter.setBanner(midlet, null);
		try {
			SmsFlexter.setBanner(midlet, Image.createImage("/LogoSmsFlexter.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final void paint(Graphics g) {
		int width = this.getWidth();
		int height = this.getHeight();
		
		g.setColor(0x00FFFFFF);
		g.fillRect(0, 0, width, height);
		
		// The anchor puts the image's center at the canvas midpoint; a 240x320 canvas centers it
		// at (120, 160).
		g.drawImage(SmsFlexter.getBanner(this.owner), width / 2, height / 2, Graphics.HCENTER + Graphics.VCENTER);
	}

}
