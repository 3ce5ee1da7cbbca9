import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class LogoCanvas extends Canvas {

	private final SmsFlexter owner;

	public LogoCanvas(SmsFlexter aThis) {
		this.owner = aThis;
		// Clearing first means a failed load leaves the banner null instead of keeping an earlier
		// image.
		SmsFlexter.setBanner(aThis, null);
		try {
			SmsFlexter.setBanner(aThis, Image.createImage("/LogoSmsFlexter.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final void paint(Graphics g) {
		int larg = this.getWidth();
		int alt = this.getHeight();
		
		g.setColor(0x00FFFFFF);
		g.fillRect(0, 0, larg, alt);
		
		// The anchor puts the image's centre at the screen centre.
		g.drawImage(SmsFlexter.getBanner(this.owner), larg / 2, alt / 2, Graphics.HCENTER + Graphics.VCENTER);
	}

}
