/*
 * Runs the SmsFlexter MIDlet in a headless MicroEmulator that is started once per class, and
 * resets the dbFLX20 record store and the outbox file before each test. Tests act through
 * screen(), which polls the display until a newly shown screen with the wanted title appears, and
 * through press, choose and fill, which work on that screen. The fields da and last are the state
 * these helpers share. Sent SMS are read back as outbox lines of number, tab and text, written by
 * the sms Connection. Helpers such as toMenu, pickCenter and confirmPayment chain these steps into
 * the flows the tests repeat.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

// Drives SmsFlexter in MicroEmulator's Headless mode as a trial user does.
public class SmsFlexterTest {

	/**
	 * Passed to the app as sms.outbox; each line in it is one sent SMS.
	 */
	private static final File OUTBOX = new File("target/test-outbox.txt");
	/**
	 * Display access of the SmsFlexter instance under test; replaced by every start().
	 */
	private DisplayAccess da;
	/**
	 * Screen that screen() last returned; press() passes it as the command's displayable, and
	 * screen() skips it so that a wait ends only on a screen not yet handled.
	 */
	private Displayable last;

	@BeforeClass
	public static void startEmulator() throws Exception {
		System.setProperty("java.awt.headless", "true");
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "SmsFlexter"});
		// Setup fails if no MIDlet with a current screen appears within 10 seconds.
		long end = System.currentTimeMillis() + 10000;
		while (MIDletBridge.getCurrentMIDlet() == null
				|| MIDletBridge.getMIDletAccess(MIDletBridge.getCurrentMIDlet()).getDisplayAccess().getCurrent() == null) {
			assertTrue(System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	@Before
	public void firstStart() throws Exception {
		// Opening with create=true makes sure the store exists, because deleteRecordStore throws
		// when there is no such store.
		RecordStore.openRecordStore("dbFLX20", true).closeRecordStore();
		RecordStore.deleteRecordStore("dbFLX20");
		// Emptied so that sent(1) is always this test's first message.
		OUTBOX.delete();
		System.setProperty("sms.outbox", OUTBOX.getPath());
		start();
	}

	// a new SmsFlexter on the store as it is, started as the emulator starts one
	private void start() {
		SmsFlexter midlet = new SmsFlexter();
		midlet.startApp();
		da = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
		// Cleared so that the new instance's first screen counts as new.
		last = null;
		// The start screen has no title, so screen(null) matches it.
		assertTrue(screen(null) instanceof LogoCanvas);
	}

	// waits for the next screen with this title (null: the start screen or an Alert)
	private Displayable screen(String title) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			Displayable d = da.getCurrent();
			// A null title matches only untitled screens, such as the start screen or an Alert.
			// The d != last check means that after OK on an Alert, the next screen(null) will not
			// return that same Alert again.
			if (d != null && d != last && (title == null ? d.getTitle() == null : title.equals(d.getTitle()))) {
				return last = d;
			}
			// On timeout the message names the wanted title and the title currently shown.
			assertTrue("waiting for " + title + ", showing " + (d == null ? null : d.getTitle()), System.currentTimeMillis() < end);
			pause(20);
		}
	}

	private String alert() {
		return ((Alert) screen(null)).getString();
	}

	private List<String> commands() {
		List<String> labels = new ArrayList<String>();
		// Labels come in the order the UI holds them; tests compare the list's toString, for
		// example "[Keluar, Lanjut]".
		for (Object ui : da.getCurrentUI().getCommandsUI()) {
			labels.add(((CommandUI) ui).getCommand().getLabel());
		}
		return labels;
	}

	private void press(String label) {
		for (Object ui : da.getCurrentUI().getCommandsUI()) {
			Command c = ((CommandUI) ui).getCommand();
			if (c.getLabel().equals(label)) {
				// The first command whose label matches is fired, as a key press on the last
				// screen would fire it.
				da.commandAction(c, last);
				return;
			}
		}
		fail("no " + label + " on " + last.getTitle() + ": " + commands());
	}

	/**
	 * The index is 0-based in the List screen shown last.
	 */
	private void choose(int index, String command) {
		((javax.microedition.lcdui.List) last).setSelectedIndex(index, true);
		press(command);
	}

	// fills the shown form's text fields: label, value, label, value ...
	private void fill(String... labelsAndValues) {
		Form form = (Form) last;
		// Every TextField whose label equals a given label gets its value. A label that matches no
		// field is ignored.
		for (int k = 0; k < labelsAndValues.length; k += 2) {
			for (int i = 0; i < form.size(); i++) {
				if (form.get(i) instanceof TextField && labelsAndValues[k].equals(form.get(i).getLabel())) {
					((TextField) form.get(i)).setString(labelsAndValues[k + 1]);
				}
			}
		}
	}

	private String text() {
		StringBuffer sb = new StringBuffer();
		Form form = (Form) last;
		// StringItem texts are joined with no separator, so the result can equal a whole resource
		// file.
		for (int i = 0; i < form.size(); i++) {
			if (form.get(i) instanceof StringItem) {
				sb.append(((StringItem) form.get(i)).getText());
			}
		}
		return sb.toString();
	}

	private static String resource(String name) throws Exception {
		// ISO-8859-1 turns each byte into one char, so the comparison does not depend on the
		// platform charset.
		return new String(Files.readAllBytes(Paths.get("src/main/resources", name)), "ISO-8859-1");
	}

	private static List<String> outbox() throws Exception {
		// A missing file means nothing has been sent yet.
		return OUTBOX.exists() ? Files.readAllLines(OUTBOX.toPath()) : new ArrayList<String>();
	}

	// waits for the outbox's line n (from 1) and returns it
	private static String sent(int n) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		// Polls for up to 10 seconds.
		while (outbox().size() < n) {
			assertTrue("waiting for SMS " + n, System.currentTimeMillis() < end);
			pause(20);
		}
		return outbox().get(n - 1);
	}

	private static void assertNothingSent(int count) throws Exception {
		// The half-second wait gives a late send time to land before the count is checked.
		pause(500);
		assertEquals(count, outbox().size());
	}

	private static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	// start screen to the trial menu, with 3(Three)'s SMS center
	private void toMenu() {
		press("Lanjut");
		screen("Sms Center");
		// Entry 3 of the Sms Center list; notice() then checks that 08120000041 was kept.
		choose(3, "Pilih");
		notice("08120000041");
	}

	// the notice of the kept SMS center, dismissed, then the trial menu
	private void notice(String number) {
		// Exact text, including its leading space.
		assertEquals(" No SMS Center " + number, alert());
		press("OK");
		screen("Pilih Menu");
	}

	// from the Sms Center list: an operator's number list, then Simpan on one of its numbers
	private void pickCenter(int operator, String title, int index, String number) {
		screen("Sms Center");
		choose(operator, "Pilih");
		screen(title);
		choose(index, "Simpan");
		notice(number);
	}

	private void menu(int entry, String title) {
		choose(entry, "Pilih");
		screen(title);
	}

	// after a send: the success alert, dismissed, back to the trial menu
	private void sentBackToMenu() {
		assertTrue(alert().startsWith("Sukses! Terkirim ke nomor "));
		press("OK");
		screen("Pilih Menu");
	}

	private void checkBalance(String pin) {
		menu(3, "Cek Saldo");
		fill("Pin: ", pin);
		press("OK");
	}

	private void fillPayment(String name) {
		// Fills all five payment fields; emptyFieldsAreRefused then blanks them one at a time.
		fill("Nama Pentransfer:", name, "Bank tujuan: ", "BCA", "Jumlah: Rp. ", "20750",
				"Tanggal(hhbbtttt): ", "16122026", "Waktu(hhmm): ", "1030");
	}

	private void confirmPayment() {
		menu(14, "Konfirmasi Pembayaran");
		fillPayment("Budi");
		press("Kirim");
	}

	/**
	 * Each use is one balance check, which sends one SMS.
	 */
	private void spendUses(int count) {
		for (int i = 0; i < count; i++) {
			checkBalance("1234");
			sentBackToMenu();
		}
	}

	@Test
	public void startScreenLeadsToSmsCenterList() {
		assertEquals("[Keluar, Lanjut]", commands().toString());
		press("Lanjut");
		screen("Sms Center");
	}

	@Test
	public void smsCenterKeepsThePickedNumber() throws Exception {
		press("Lanjut");
		// Each pick replaces the one before it, so only the IM3 number is used for sent(1).
		pickCenter(0, "SMS Center XL", 1, "0812000012");
		press("SmsCenter");
		pickCenter(1, "SMS Center AS", 2, "081200000023");
		press("SmsCenter");
		pickCenter(2, "SMS Center IM3", 3, "081200000034");
		checkBalance("1234");
		assertEquals("081200000034\tS.1234", sent(1));
	}

	@Test
	public void infoCustomerShowsItsFile() throws Exception {
		toMenu();
		menu(0, "Info Customer");
		assertEquals(resource("InfoCustomer.txt"), text());
	}

	@Test
	public void quickTopUpSendsCodePhoneAndPin() throws Exception {
		toMenu();
		menu(1, "Isi Pulsa Cepat");
		fill("Kode Vouch:", "S10", "No HP :", "081234567890", "Pin: ", "1234");
		press("Kirim");
		assertEquals("08120000041\tI.S10.081234567890.1234", sent(1));
		sentBackToMenu();
	}

	@Test
	public void balanceSendsPin() throws Exception {
		toMenu();
		checkBalance("4321");
		assertEquals("08120000041\tS.4321", sent(1));
		sentBackToMenu();
	}

	@Test
	public void paidEntriesShowInfoCustomer2() throws Exception {
		toMenu();
		// None of these entries sends anything; each shows the same InfoCustomer2 text.
		for (int entry : new int[] {2, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13}) {
			menu(entry, "Info Customer");
			assertEquals("entry " + entry, resource("InfoCustomer2.txt"), text());
			press("Kembali");
			screen("Pilih Menu");
		}
		assertNothingSent(0);
	}

	@Test
	public void paymentConfirmationGoesToTheSellerThenBack() throws Exception {
		toMenu();
		// one that can't be sent (the outbox is a folder) leaves the picked SMS center in place
		System.setProperty("sms.outbox", OUTBOX.getParent());
		confirmPayment();
		// The failed send shows an untitled Alert and returns to the form.
		screen(null);
		press("OK");
		screen("Konfirmasi Pembayaran");
		System.setProperty("sms.outbox", OUTBOX.getPath());
		press("Kembali");
		screen("Pilih Menu");
		checkBalance("1234");
		assertEquals("08120000041\tS.1234", sent(1));
		sentBackToMenu();
		confirmPayment();
		// The confirmation goes to its own number, and the balance check that follows still uses
		// the picked center.
		assertTrue(sent(2).startsWith("081200000099\tKonf. SmsFlexter V4.0, Terima kasih atas pembayaran Sdr. Budi di Bank BCA "
				+ "Rp. 20750,- Tgl. 16122026 Password Anda : "));
		sentBackToMenu();
		checkBalance("1234");
		assertEquals("08120000041\tS.1234", sent(3));
	}

	@Test
	public void passwordWantsAPaymentFirstThenRefusesAWrongOne() throws Exception {
		toMenu();
		// Entry 15 chosen before any payment only shows an Alert.
		choose(15, "Pilih");
		assertTrue(alert().startsWith("Sebelum mengisi Password "));
		press("OK");
		screen("Pilih Menu");
		confirmPayment();
		sent(1);
		sentBackToMenu();
		menu(15, "Isi Password");
		fill("Password: ", "salah");
		press("OK");
		assertTrue(alert().startsWith("Kode Anda Salah"));
		screen("Isi Password");
	}

	@Test
	public void trialEndsAfterItsUses() throws Exception {
		toMenu();
		confirmPayment();
		sent(1);
		sentBackToMenu();
		// The payment plus nine balance checks make ten sent SMS. The next balance check shows
		// Info Customer and sends nothing, which assertNothingSent(10) confirms.
		spendUses(9);
		checkBalance("1234");
		screen("Info Customer");
		assertEquals("[Keluar, Konfirmasi, Isi Pass]", commands().toString());
		assertNothingSent(10);
		// the trial-end confirmation sends what its own form holds, not the earlier one's
		press("Konfirmasi");
		screen("Konfirmasi Pembayaran");
		fillPayment("Andi");
		press("Kirim");
		assertTrue(sent(11), sent(11).startsWith("081200000099\tKonf. SmsFlexter V4.0, Terima kasih atas pembayaran Sdr. Andi "));
		assertTrue(alert().startsWith("Sukses! Terkirim ke nomor 081200000099"));
		press("OK");
		// After this send the app is back at its untitled start screen.
		assertTrue(screen(null) instanceof LogoCanvas);
	}

	@Test
	public void restartKeepsTheStore() throws Exception {
		press("Lanjut");
		pickCenter(1, "SMS Center AS", 0, "081200000021");
		confirmPayment();
		sent(1);
		sentBackToMenu();
		start();
		// Record 4 still holds the picked AS number as bytes after a restart.
		assertEquals("081200000021", new String(RecordStore.openRecordStore("dbFLX20", false).getRecord(4)));
		toMenu();
		menu(15, "Isi Password");
		// Restarts while on Isi Password, then counts nine more uses.
		start();
		toMenu();
		spendUses(9);
		start();
		// With the uses spent across restarts, Lanjut opens Info Customer instead of the Sms
		// Center list.
		press("Lanjut");
		screen("Info Customer");
		assertEquals("[Keluar, Konfirmasi, Isi Pass]", commands().toString());
	}

	@Test
	public void emptyFieldsAreRefused() throws Exception {
		toMenu();
		menu(1, "Isi Pulsa Cepat");
		press("Kirim");
		assertTrue(alert().startsWith("PIN Anda Masih kosong"));
		press("OK");
		screen("Isi Pulsa Cepat");
		press("Kembali");
		screen("Pilih Menu");
		checkBalance("");
		assertTrue(alert().startsWith("PIN Anda Masih kosong"));
		press("OK");
		screen("Cek Saldo");
		press("Kembali");
		screen("Pilih Menu");
		menu(14, "Konfirmasi Pembayaran");
		String[][] fields = {{"Nama Pentransfer:", "Nama"}, {"Bank tujuan: ", "Bank"}, {"Jumlah: Rp. ", "Jumlah Uang"},
				{"Tanggal(hhbbtttt): ", "Tanggal"}, {"Waktu(hhmm): ", "Waktu"}};
		// Only one field is blank on each pass, and the Alert names that field.
		for (String[] field : fields) {
			fillPayment("Budi");
			fill(field[0], "");
			press("Kirim");
			assertEquals(field[1] + " Belum diisi\nSilahkan Ulangi.", alert());
			press("OK");
			screen("Konfirmasi Pembayaran");
		}
		assertNothingSent(0);
	}
}
