// Stand-in for the phone's SMS sender and the SMS network: MicroEmulator's Connector.open("sms://...")
// hands this to the MIDlet. send() appends the message's number and text as one line to the outbox file
// (system property sms.outbox, default sms-outbox.txt) and prints the same line.
package org.microemu.cldc.sms;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements MessageConnection, ConnectionImplementation {

	private static final String SCHEME = "sms://";

	public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) {
		return this;
	}

	public Message newMessage(String type) {
		return new Text();
	}

	public void send(Message message) throws IOException {
		Text text = (Text) message;
		String line = text.address.substring(SCHEME.length()) + "\t" + text.payload;
		Writer out = new OutputStreamWriter(new FileOutputStream(System.getProperty("sms.outbox", "sms-outbox.txt"), true), "UTF-8");
		try {
			out.write(line + "\n");
		} finally {
			out.close();
		}
		System.out.println("SMS " + line);
	}

	public void close() {
	}

	private static final class Text implements TextMessage {

		private String address = "", payload = "";

		public void setAddress(String address) {
			this.address = address;
		}

		public void setPayloadText(String text) {
			payload = text;
		}
	}
}
