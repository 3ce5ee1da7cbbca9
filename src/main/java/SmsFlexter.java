/*
 * Turns menu choices and form input into short text commands and sends each one by SMS to a
 * service-center number, using a new worker thread for every send. commandAction handles every
 * screen. It tells screens apart by which Command instance fired and, for list selections, by the
 * menuState string. It then builds the next screen, or fills smsPayload and starts run. A record
 * store keeps four records in a fixed order: password, activation flag, usage counter and center
 * number, and each change deletes the store and writes all four again. The flag and the counter
 * decide whether the user sees the full menu, the trial menu or the payment text.
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Implements Runnable so each send runs on its own Thread. run reads smsPayload and
 * smsCenterNumber as they stand when it begins, so every handler sets both before calling start.
 */
public class SmsFlexter extends MIDlet implements Runnable, CommandListener {
	
	/**
	 * Opened in the constructor and again after every rebuild. The load methods read records 1 to
	 * 4 by fixed ID. That holds because each rebuild starts from a deleted store, where the first
	 * added record gets ID 1 and later ones follow in call order.
	 */
	private RecordStore recordStore = null;
	/**
	 * Replaced by a new Thread for every send; earlier threads are neither joined nor tracked.
	 */
	private Thread worker;
	/**
	 * Inserted into the payment confirmation SMS text.
	 */
	private String version = "V4.0";
	/**
	 * First screen set by startApp; it carries exitCommand and continueCommand. run returns here
	 * after a successful send when the app is not activated and the counter is 10 or more.
	 */
	private LogoCanvas homeScreen;
	/**
	 * mainMenuList is the full menu and testMenuList the trial menu. depositList and
	 * smsCenterDetailList are rebuilt each time they open, so the commands that read their
	 * selection use the instance built most recently.
	 */
	private List mainMenuList, isiList, smsCenterList, smsCenterDetailList, testMenuList, kodeList, depositList;
	/**
	 * paymentForm, passwordForm, noticeForm and infoCustomerForm are built once in startApp;
	 * trialInfoForm is rebuilt wherever the trial limit is reached.
	 */
	private Form paymentForm, noticeForm, passwordForm, infoCustomerForm, trialInfoForm;
	private Ticker ticker;
	private Display display;
	/**
	 * State shared by the handlers and run. menuState names the current list so the shared
	 * List.SELECT_COMMAND can be routed. password, activationState, usageCount and smsCenterNumber
	 * mirror records 1 to 4. smsPayload is the text run sends. savedCenterNumber holds the regular
	 * center while one send goes to a fixed other number.
	 */
	private String menuState, smsPayload, activationState, infoText, smsCenterNumber, usageText, usageCount, password, codeSeed, amountDigits,
	dayText, nameFirst, nameSecond, codeText, menuTickerText = "Silahkan Pilih menu untuk bertransaksi",
	smsCenterTickerText = "Pilih Nomor Sms Center untuk bertransaksi", bankPart, bankPrefix, phoneMiddle, phonePart, infoCustomerText,
	trialText, paymentFormText, activationCode, masterCode, savedCenterNumber, voucherValue, pinValue, resellerFormText;
	/**
	 * Display scratch for text read from the jar; a new StringItem is made each time because an
	 * Item can belong to only one Form.
	 */
	private StringItem resultItem = null;
	/**
	 * Scratch integer for parsing and raising the counter and for the arithmetic steps of the
	 * payment-derived password.
	 */
	private int usageNumber;
	/**
	 * The alerts built in startApp keep their text for the whole session; successAlert,
	 * correctPasswordAlert and wrongPasswordAlert are rebuilt at each use.
	 */
	private Alert successAlert, correctPasswordAlert, wrongPasswordAlert, emptyPinAlert, pinMismatchAlert, payFirstAlert, passwordInfoAlert;
	/**
	 * Each icon is null when its PNG is not in the jar; List.append accepts a null image and then
	 * shows text only.
	 */
	private Image mainIcon, banner, threeIcon, asIcon, axisIcon, ceriaIcon, esiaIcon, flexiIcon, frenIcon, hepiIcon,
	im3Icon, mentariIcon, simpatiIcon, smartIcon, starOneIcon, xlIcon;
	/**
	 * Many commands share a label, type and priority, so handlers tell them apart only by
	 * reference (==). Each screen must add the exact instance that its handler tests for.
	 */
	private final Command exitCommand = new Command("Keluar", Command.EXIT, 1),
			selectMenuCommand = new Command("Pilih", Command.OK, 1),
			selectSmsCenterCommand = new Command("Pilih", Command.OK, 1),
			selectTestMenuCommand = new Command("Pilih", Command.OK, 1),
			selectKodeCommand = new Command("Pilih", Command.OK, 1),
			selectIsiCommand = new Command("Pilih", Command.OK, 1),
			continueCommand = new Command("Lanjut", Command.OK, 1),
			backCommand = new Command("Kembali", Command.BACK, 1),
			backToInfoCommand = new Command("Isi Pass", Command.OK, 1),
			backToKodeCommand = new Command("Kembali", Command.BACK, 1),
			sendResellerCommand = new Command("Kirim", Command.OK, 1),
			okNoticeCommand = new Command("OK", Command.OK, 1),
			isiPassCommand = new Command("Isi Pass", Command.OK, 1),
			smsCenterCommand = new Command("SmsCenter", Command.OK, 2),sendPaymentCommand = new Command("Kirim", Command.OK, 1),
			confirmPaymentCommand = new Command("Konfirmasi", Command.OK, 1), 
			sendSimpatiCommand = new Command("Kirim", Command.OK, 1),
			sendAsCommand = new Command("Kirim", Command.OK, 1),
			sendMentariCommand = new Command("Kirim", Command.OK, 1),
			sendIm3Command = new Command("Kirim", Command.OK, 1),
			sendXlCommand = new Command("Kirim", Command.OK, 1),
			sendThreeCommand = new Command("Kirim", Command.OK, 1),
			sendFlexiCommand = new Command("Kirim", Command.OK, 1),
			sendEsiaCommand = new Command("Kirim", Command.OK, 1),
			sendSmartCommand = new Command("Kirim", Command.OK, 1),
			sendStarOneCommand = new Command("Kirim", Command.OK, 1),
			sendAxisCommand = new Command("Kirim", Command.OK, 1),
			sendFrenCommand = new Command("Kirim", Command.OK, 1),
			sendFlexterSmsCommand = new Command("Kirim", Command.OK, 1),
			sendHepiCommand = new Command("Kirim", Command.OK, 1),
			okPasswordCommand = new Command("OK", Command.OK, 1),
			sendBalanceTestCommand = new Command("OK", Command.OK, 1),
			sendQuickCommand = new Command("Kirim", Command.OK, 1),
			sendMultiCommand = new Command("Kirim", Command.OK, 1),
			sendQuickTestCommand = new Command("Kirim", Command.OK, 1),
			sendReloadCommand = new Command("Kirim", Command.OK, 1),
			selectDepositAtmCommand = new Command("Pilih", Command.OK, 1),
			selectKomplenCommand = new Command("Pilih", Command.OK, 1),sendDepositAtmCommand = new Command("Kirim", Command.OK, 1),
			sendDepositCashCommand = new Command("Kirim", Command.OK, 1),sendKomplenAtmCommand = new Command("Kirim", Command.OK, 1),
			sendKomplenCashCommand = new Command("Kirim", Command.OK, 1),pickAsCenterCommand = new Command("Simpan", Command.OK, 1),
			pickIm3CenterCommand = new Command("Simpan", Command.OK, 1),pickXlCenterCommand = new Command("Simpan", Command.OK, 1),
			sendPriceCommand = new Command("Kirim", Command.OK, 1),
			sendBalanceCommand = new Command("Kirim", Command.OK, 1),
			sendTransferDepositCommand = new Command("Kirim", Command.OK, 1), sendRekapCommand = new Command("Kirim", Command.OK, 1),
			sendAgentCommand = new Command("Kirim", Command.OK, 1),
			sendChangePinCommand = new Command("Kirim", Command.OK, 1);

	/**
	 * One set of TextField references shared by every form. Opening a form replaces these
	 * references, so a send handler reads the fields of whichever form was built last. On the
	 * payment forms phoneField holds the hhmm time, not a phone number.
	 */
	private TextField voucherCodeField, phoneField, pinField, phone2Field, phone3Field, nameField, amountField,
	dateField, voucherCode2Field, voucherCode3Field, bankField, cityField,
	accountNoField, markupField, nominalField, agentIdField, oldPinField, newPinAgainField, addressField, rekapDateField,
	passwordField, resellerIdField;
	/**
	 * Voucher picker of the current top-up form. Its item order must match the index switch in the
	 * send handler for that form.
	 */
	private ChoiceGroup voucherChoice;

	/**
	 * Sets the defaults that stay in effect while the store has no records, then opens the store,
	 * creating it when absent, so the loads in startApp have a store to read.
	 */
	public SmsFlexter() {
		// Fixed Indonesian user texts shown by infoCustomerForm, trialInfoForm, the payment forms
		// and the reseller form.
		infoCustomerText = "Aplikasi ini hanya diperuntukan bagi Anda Member www.isipulsa.example, Silahkan Anda mencoba  menu Isi Ulang Pulsa dan Cek Saldo . " +
				"Untuk Mengaktifkan semua Menu (sesuai dengan dengan Syntax/Perintah transaksi www.isipulsa.example). \n" +
				"Anda membutuhkan kode langsung dari pembuatnya .\n" +
				"Dapatkan segera !\n" +
				"Hanya (Rp. 20.000,- plus Kode Unik) Bayar Sekali Untuk Selamanya... \n" +
				"Gunakan Kode Unik (tiga digit akhir no Hp Anda) Contoh No HP 081200000750 Jadi Pembayarannya Rp. 20.750,- ini untuk mempercepat aktifasi, " +
				"Transfer Biaya diatas ke Rekening dibawah ini\n\n" +
				"Bank BRI\nNo. : 0000.00.000001.00.0\nA.n : Budi Santoso\nCab : Sukamaju\n\n" +
				"Bank Mandiri\nNo. : 000.000.0000.002\nA.n : Budi Santoso\nCab : Sukamaju\n\n" +
				"BCA\nNo. : 000.000.0003\nA.n : Budi Santoso\nCab : Sukasari\n\n" +
				"Bank Permata\nNo. : 000.000.0004\nA.n : Budi Santoso\nCab : Sukajadi\n\n" +
				"Setelah Biaya Tersebut Anda Transfer Silahkan Konfirmasi pada Menu Konfirmasi Aplikasi di aplikasi ini.\n" +
				"Dan Anda Berhak untuk menjual kembali Software ini dengan keuntungan 50% dari harga jual.\n\n" +
				"Terima kasih atas kerja samanya.\n\n" +
				"Budi Santoso\nJl. Melati No.1\nSukamaju\nKota Contoh 00000\nJawa Barat\n" +
				"HP. 0812 00 00 00 99\nTlp. (000)00000000\nEmail. penjual@mail.example\nhttp://www.toko-aplikasi.example\n\n";
		trialText = "Masa Percobaan SmsFlexter Anda Telah habis silahkan Transfer dana sebesar Rp. 20.000,- plus Kode Unik ke Rekening dibawah ini\n\n" +
				"Bank BRI\nNo. : 0000.00.000001.00.0\nA.n : Budi Santoso\nCab : Sukamaju\n\n" +
				"Bank Mandiri\nNo. : 000.000.0000.002\nA.n : Budi Santoso\nCab : Sukamaju\n\n" +
				"BCA\nNo. : 000.000.0003\nA.n : Budi Santoso\nCab : Sukasari\n\n" +
				"Bank Permata\nNo. : 000.000.0004\nA.n : Budi Santoso\nCab : Sukajadi\n\n" +
				"Setelah Biaya Tersebut Anda Transfer Silahkan Konfirmasi pada Menu Konfirmasi Aplikasi di aplikasi ini.\n" +
				"Dan Anda Berhak untuk menjual kembali Software ini dengan keuntungan 50% dari harga jual.\n\n" +
				"Terima kasih atas kerja samanya.\n\n" +
				"Budi Santoso\nJl. Melati No.1\nSukamaju\nKota Contoh 00000\nJawa Barat\n" +
				"HP. 0812 00 00 00 99\nTlp. (000)00000000\nEmail. penjual@mail.example\nhttp://www.toko-aplikasi.example\n\n";
		paymentFormText = "Dengan mengisi Form dibawah ini saya telah benar-benar membayar aplikasi SmsFlexter sebesar Rp. 20.000,- plus Kode Unik " +
				"dan saya berhak untuk mendapatkan Password aplikasi SmsFlexter agar bisa mengaktifkan semua menu transaksi SMS di www.isipulsa.example\n";
		resellerFormText = "Syarat dan ketentuan Program Reseller\n\n" +
				"1. Kejujuran dan Kepercayaan diutamakan\n" +
				"2. Anda Telah Membeli Software ini\n" +
				"3. Hasil Penjualan Software sebesar 50% yaitu Rp. 10.000,- menjadi milik Anda, dan Anda hanya tinggal Transfer Rp. 10.000,- ke Pemilik Software\n" +
				"4. Pada waktu konfirmasi Masukan ID Reseller Anda\n\n" +
				"Cara Penjualan Software\n\n" +
				"1. Informasikan URL File SmsFlexter.jar yang ada di Internet (m.getjar.com) cari SMS Flexter , download melalui HP Pembeli.\n" +
				"2. Download File SmsFlexter.jar yang ada di Internet (www.getjar.com) cari SMS Flexter melalui Komputer Anda\n" +
				"3. Simpan File SmsFlexter.jar pada HP Anda, Transfer kepada Pembeli melalui Infra red atau Bluetoot dll.\n" +
				"4. Instal file SmsFlexter.jar\n" +
				" Semoga Sukses\n\n" +
				" Apabila Anda Setuju dengan Syarat dan ketentuan Program reseller Silahkan Anda Masukan data sbb:\n ";
		// Empty means no temporary center number is pending. run's finally block compares it by
		// reference with the same literal, which matches because string literals are interned.
		savedCenterNumber = "";
		pinValue = "";
		// Stays "0" until unlockApp stores "1"; every routing test treats only the exact string
		// "1" as activated.
		activationState = "0";
		// Default target for run until record 4 or a pick from the center lists replaces it.
		smsCenterNumber = "081200000011";
		// This literal is the reference that startApp compares against, so its identity matters,
		// not just its text.
		usageCount = "1";
		// Default password. Trial-menu case 15 compares the loaded record against this literal to
		// decide whether the password form may open yet.
		password = "<DEFAULT_PASSWORD>";
		// Accepted by okPasswordCommand in addition to the stored password.
		masterCode = "<MASTER_CODE>";
		display = Display.getDisplay(this);

		// Creates the store when absent so the load methods in startApp have a store to read.
		openStore();
	}

	/**
	 * Loads stored state and icons, builds every fixed screen and shows the logo canvas. List
	 * selections are routed only after continueCommand or another handler sets menuState.
	 */
	public void startApp() {
		// load the stored settings from recordstore
		
		loadCounter();
		// This compares references. usageCount is still that literal only when loadCounter read
		// nothing, so the other records load exactly when a counter record exists, even if that
		// record holds "1".
		if (usageCount != "1") {
			loadPassword();
			loadMode();
			loadCounter();
			loadSmsCenterNumber();
		}
		
		// load image file from jar
		try {
			mainIcon = Image.createImage("/SmsFlexter1.png");
		} catch (Exception ex) {
			mainIcon = null;
		}
		
		try {
			threeIcon = Image.createImage("/3.png");
		} catch (Exception ex) {
			threeIcon = null;
		}
		try {
			asIcon = Image.createImage("/As.png");
		} catch (Exception ex) {
			asIcon = null;
		}
		try {
			axisIcon = Image.createImage("/Axis.png");
		} catch (Exception ex) {
			axisIcon = null;
		}
		try {
			ceriaIcon = Image.createImage("/Ceria.png");
		} catch (Exception ex) {
			ceriaIcon = null;
		}
		try {
			esiaIcon = Image.createImage("/Esia.png");
		} catch (Exception ex) {
			esiaIcon = null;
		}
		try {
			flexiIcon = Image.createImage("/Flexi.png");
		} catch (Exception ex) {
			flexiIcon = null;
		}
		try {
			frenIcon = Image.createImage("/Fren.png");
		} catch (Exception ex) {
			frenIcon = null;
		}
		try {
			hepiIcon = Image.createImage("/Hepi.png");
		} catch (Exception ex) {
			hepiIcon = null;
		}
		try {
			im3Icon = Image.createImage("/IM3.png");
		} catch (Exception ex) {
			im3Icon = null;
		}
		try {
			mentariIcon = Image.createImage("/Mentari.png");
		} catch (Exception ex) {
			mentariIcon = null;
		}
		try {
			simpatiIcon = Image.createImage("/Simpati.png");
		} catch (Exception ex) {
			simpatiIcon = null;
		}
		try {
			smartIcon = Image.createImage("/Smart.png");
		} catch (Exception ex) {
			smartIcon = null;
		}
		try {
			starOneIcon = Image.createImage("/Starone.png");
		} catch (Exception ex) {
			starOneIcon = null;
		}
		try {
			xlIcon = Image.createImage("/XL.png");
		} catch (Exception ex) {
			xlIcon = null;
		}
		
		// Create the List and append the List elements
		mainMenuList = new List("Pilih Menu", Choice.IMPLICIT);
		mainMenuList.append(" Isi Pulsa Cepat", mainIcon);
		mainMenuList.append(" Isi Pulsa Menu", mainIcon);
		mainMenuList.append(" Isi Pulsa Multi", mainIcon);
		mainMenuList.append(" Cek Saldo", mainIcon);
		mainMenuList.append(" Cek Rekap", mainIcon);
		mainMenuList.append(" Cek Harga Dasar", mainIcon);
		mainMenuList.append(" Ganti PIN", mainIcon);
		mainMenuList.append(" Komplen Deposit", mainIcon);
		mainMenuList.append(" Transfer Deposit", mainIcon);
		mainMenuList.append(" Daftar Agen ", mainIcon);
		mainMenuList.append(" Cara Deposit", mainIcon);
		mainMenuList.append(" Konfirmasi Deposit ", mainIcon);
		mainMenuList.append(" Kode Voucher ", mainIcon);
		mainMenuList.append(" Info Reseller ", mainIcon);
		// The same ticker text is used again on testMenuList through a new Ticker object.
		ticker = new Ticker(menuTickerText);
		mainMenuList.setTicker(ticker);
        mainMenuList.addCommand(smsCenterCommand);
		mainMenuList.addCommand(selectMenuCommand);
		mainMenuList.addCommand(exitCommand);
		mainMenuList.setCommandListener(this);

		// Create the smsCenterList and append the List elements
		smsCenterList = new List("Sms Center", Choice.IMPLICIT);
		smsCenterList.append(" XL", xlIcon);
		smsCenterList.append(" AS", asIcon);
		smsCenterList.append(" IM3", im3Icon);
		smsCenterList.append(" 3(Three)", threeIcon);
		smsCenterList.addCommand(selectSmsCenterCommand);
		smsCenterList.addCommand(exitCommand);
		smsCenterList.setCommandListener(this);
		
		// Create the testMenuList and append the testList elements
		testMenuList = new List("Pilih Menu", Choice.IMPLICIT);
		testMenuList.append(" Info Customer", mainIcon);
		testMenuList.append(" Isi Pulsa Cepat", mainIcon);
		testMenuList.append(" Isi Pulsa Menu", mainIcon);
		testMenuList.append(" Cek Saldo", mainIcon);
		testMenuList.append(" Isi Pulsa Multi", mainIcon);
		testMenuList.append(" Kode Voucher", mainIcon);
		testMenuList.append(" Cek Rekap", mainIcon);
		testMenuList.append(" Cek Harga Dasar", mainIcon);
		testMenuList.append(" Ganti PIN", mainIcon);
		testMenuList.append(" Komplen Deposit", mainIcon);
		testMenuList.append(" Transfer Deposit", mainIcon);
		testMenuList.append(" Daftar Agen ", mainIcon);
		testMenuList.append(" Cara Deposit", mainIcon);
		testMenuList.append(" Konfirmasi Deposit ", mainIcon);
		testMenuList.append(" Konfirmasi Aplikasi", mainIcon);
		testMenuList.append(" Isi Password", mainIcon);
		ticker = new Ticker(menuTickerText);
		testMenuList.setTicker(ticker);		
		testMenuList.addCommand(selectTestMenuCommand);
		testMenuList.addCommand(smsCenterCommand);	
		testMenuList.addCommand(exitCommand);
		testMenuList.setCommandListener(this);

		// Create the kodeList and append the kodeList elements
		kodeList = new List("Pilih Voucher", Choice.IMPLICIT);
		kodeList.append(" Simpati", simpatiIcon);
		kodeList.append(" As", asIcon);
		kodeList.append(" Mentari", mentariIcon);
		kodeList.append(" IM3", im3Icon);
		kodeList.append(" XL", xlIcon);
		kodeList.append(" Three(3)", threeIcon);
		kodeList.append(" Flexi", flexiIcon);
		kodeList.append(" Esia", esiaIcon);
		kodeList.append(" Smart", smartIcon);
		kodeList.append(" StarOne", starOneIcon);
		kodeList.append(" Axis", axisIcon);
		kodeList.append(" Fren ", frenIcon);
		kodeList.append(" Flexter Sms", ceriaIcon);
		kodeList.append(" Hepi", hepiIcon);
		kodeList.addCommand(backCommand);
		kodeList.addCommand(selectKodeCommand);
		kodeList.setCommandListener(this);

		// Create the isiList and append the List elements
		isiList = new List("Isi Pulsa", Choice.IMPLICIT);
		isiList.append(" Simpati", simpatiIcon);
		isiList.append(" As", asIcon);
		isiList.append(" Mentari", mentariIcon);
		isiList.append(" IM3", im3Icon);
		isiList.append(" XL", xlIcon);
		isiList.append(" Three(3)", threeIcon);
		isiList.append(" Flexi", flexiIcon);
		isiList.append(" Esia", esiaIcon);
		isiList.append(" Smart", smartIcon);
		isiList.append(" StarOne", starOneIcon);
		isiList.append(" Axis", axisIcon);
		isiList.append(" Fren ", frenIcon);
		isiList.append(" Flexter Sms", ceriaIcon);
		isiList.append(" Hepi", hepiIcon);
		isiList.addCommand(backCommand);
		isiList.addCommand(selectIsiCommand);
		isiList.setCommandListener(this);

		// Create the paymentForm
		paymentForm = new Form("Konfirmasi Pembayaran");
		StringItem stringItem1 = new StringItem(null, null);
		stringItem1.setText(paymentFormText);
		nameField = new TextField("Nama Pentransfer:", null, 20, TextField.ANY);
		bankField = new TextField("Bank tujuan: ", null, 8, TextField.ANY);
		amountField = new TextField("Jumlah: Rp. ", null, 5, TextField.NUMERIC);
		dateField = new TextField("Tanggal(hhbbtttt): ", null, 8, TextField.NUMERIC);
		phoneField = new TextField("Waktu(hhmm): ", null, 4, TextField.NUMERIC);
		resellerIdField = new TextField("ID Reseller:", null, 20, TextField.ANY);
		paymentForm.append(stringItem1);
		paymentForm.append(nameField);
		paymentForm.append(bankField);
		paymentForm.append(amountField);
		paymentForm.append(dateField);
		paymentForm.append(phoneField);
		// Form.append(String) adds a StringItem at index 6, which is why the reseller ID field is
		// item 7.
		paymentForm.append("ID Reseller (Diisi bagi yang sudah jadi Reseller)");
		paymentForm.append(resellerIdField);
		paymentForm.append("\nTerima kasih Anda Telah memasukan data yang benar");
		paymentForm.addCommand(sendPaymentCommand);
		paymentForm.addCommand(exitCommand);
		paymentForm.setCommandListener(this);
		
		// Create the infoCustomerForm
		infoCustomerForm = new Form("Info Customer");
		StringItem stringItem2 = new StringItem(null, null);
		stringItem2.setText(infoCustomerText);
		infoCustomerForm.append(stringItem2);
		infoCustomerForm.addCommand(backCommand);
		infoCustomerForm.setCommandListener(this);

		// Create payFirstAlert
        payFirstAlert = new Alert(null);
		payFirstAlert.setString("Sebelum Melakukan konfirmasi Pembayaran sebaiknya Anda mencoba menu Cek Saldo atau Isi Pulsa Untuk memastikan " +
				"HP Anda berfungsi dengan baik." +
				"\n \nTerima kasih ");
		payFirstAlert.setType(AlertType.INFO);
		payFirstAlert.setTimeout(Alert.FOREVER);

		// Create passwordInfoAlert to be shown when the default password is still stored
        passwordInfoAlert = new Alert(null);
		passwordInfoAlert.setString("Sebelum mengisi Password Sebaiknya Anda Melakukan Pembayaran Terlebih dahulu." +
									"\n \nTerima kasih ");
		passwordInfoAlert.setType(AlertType.INFO);
		passwordInfoAlert.setTimeout(Alert.FOREVER);
		
		// Create emptyPinAlert alert to be shown when pin field is blank
        emptyPinAlert = new Alert(null);
		emptyPinAlert.setString("PIN Anda Masih kosong\nSilahkan Ulangi.");
		emptyPinAlert.setType(AlertType.INFO);
		emptyPinAlert.setTimeout(3000);

		
		// Create pinMismatchAlert alert to be shown when newPins are not equal
        pinMismatchAlert = new Alert(null);
		pinMismatchAlert.setString("PIN Baru Tidak Cocok\nSilahkan Ulangi.");
		pinMismatchAlert.setType(AlertType.INFO);
		pinMismatchAlert.setTimeout(3000);

		// Create passwordForm 
		passwordForm = new Form("Isi Password");
		passwordField = new TextField("Password: ", null, 25, TextField.ANY);
		passwordForm.append(passwordField);
		passwordForm.addCommand(exitCommand);
		passwordForm.addCommand(okPasswordCommand);
		passwordForm.setCommandListener(this);
		
		//Create noticeForm
		noticeForm = new Form("Perhatian");
		noticeForm.append("Terima kasih Atas kepercayaan Anda terhadap Produk kami.\n" +
				"\n" +
				"PASSWORD yang diberikan tidak berlaku lagi apabila:\n" +
				"1. ReInstal Aplikasi.\n" +
				"2. Ganti HP.\n" + 
				"\n" +
				"Terima Kasih");
		noticeForm.addCommand(okNoticeCommand);
		noticeForm.setCommandListener(this);

		// Create a Canvas..
		homeScreen = new LogoCanvas(this);
		homeScreen.addCommand(exitCommand);
		homeScreen.addCommand(continueCommand);
		homeScreen.setCommandListener(this);

		display.setCurrent(homeScreen);
	}	

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}

	/**
	 * Handles every screen by testing c against each command in turn. For List.SELECT_COMMAND it
	 * also checks menuState. Each && test checks the command first, so menuState is read only for
	 * list selections, and those can arrive only after a handler has set it.
	 */
	public void commandAction(Command c, Displayable s) {

		// destroyApp does nothing here; notifyDestroyed ends the MIDlet.
		if (c == exitCommand) {
			destroyApp(false);
			notifyDestroyed();
		} else if ((c == selectMenuCommand || c == List.SELECT_COMMAND) && menuState.equals("list")) {
			switch (mainMenuList.getSelectedIndex()) {
			case 0:
				// Free-text voucher code, phone number and 4-digit numeric PIN; sendQuickCommand
				// joins them as "I.code.phone.pin".
				Form quickForm = new Form("Isi Pulsa Cepat");
				voucherCodeField = new TextField("Kode Vouch:", null, 5, TextField.ANY);
				phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
				pinField = new TextField("Pin: ", null, 4, TextField.NUMERIC | TextField.PASSWORD);
				quickForm.append(voucherCodeField);
				quickForm.append(phoneField);
				quickForm.append(pinField);
				quickForm.addCommand(backCommand);
				quickForm.addCommand(sendQuickCommand);
				quickForm.setCommandListener(this);
				display.setCurrent(quickForm);
				break;
			case 1:
				// Set before isiList is shown, so its SELECT_COMMAND reaches the "listIsi" branch.
				menuState = "listIsi";
				display.setCurrent(isiList);
				break;
			case 2:
				// Three code and phone pairs with one PIN; sendMultiCommand joins them with ";"
				// between pairs and the PIN last.
				Form multiForm = new Form("Isi Pulsa Multi");
				voucherCodeField = new TextField("Kode Vouch 1:", null, 5, TextField.ANY);
				phoneField = new TextField("No HP 1:", null, 16, TextField.PHONENUMBER);
				voucherCode2Field = new TextField("Kode Vouch 2:", null, 5, TextField.ANY);
				phone2Field = new TextField("No HP 2:", null, 16, TextField.PHONENUMBER);
				voucherCode3Field = new TextField("Kode Vouch 3:", null, 5, TextField.ANY);
				phone3Field = new TextField("No HP 3:", null, 16, TextField.PHONENUMBER);
				pinField = new TextField("Pin: ", null, 4, TextField.NUMERIC | TextField.PASSWORD);
				multiForm.append(voucherCodeField);
				multiForm.append(phoneField);
				multiForm.append(voucherCode2Field);
				multiForm.append(phone2Field);
				multiForm.append(voucherCode3Field);
				multiForm.append(phone3Field);
				multiForm.append(pinField);
				multiForm.addCommand(backCommand);
				multiForm.addCommand(sendMultiCommand);
				multiForm.setCommandListener(this);
				display.setCurrent(multiForm);
				break;
			case 3:
				// sendBalanceCommand sends "S." followed by the PIN.
				Form balanceForm = new Form("Cek Saldo");
				pinField = new TextField("Pin: ", null, 4, TextField.NUMERIC | TextField.PASSWORD);
				balanceForm.append(pinField);
				balanceForm.addCommand(backCommand);
				balanceForm.addCommand(sendBalanceCommand);
				balanceForm.setCommandListener(this);
				display.setCurrent(balanceForm);
				break;
			case 4:
				// The example line shows a yyyymmdd date; sendRekapCommand sends "L.date.pin"
				// without checking the date format.
				Form rekapForm = new Form("Rekap Transaksi");
				rekapDateField = new TextField("Tanggal(ttttbbhh): ", null, 8, TextField.NUMERIC);
				pinField = new TextField("Pin: ", null, 4, TextField.NUMERIC | TextField.PASSWORD);
				rekapForm.append(rekapDateField);
				rekapForm.append("Contoh Tgl : 20090214");
				rekapForm.append(pinField);
				rekapForm.addCommand(backCommand);
				rekapForm.addCommand(sendRekapCommand);
				rekapForm.setCommandListener(this);
				display.setCurrent(rekapForm);
				break;
			case 5:
				// No PIN field here, and sendPriceCommand sends "H." plus the code without any
				// emptiness check.
				Form hargaForm = new Form("Cek Harga Dasar");
				voucherCodeField = new TextField("Kode Vouch:", null, 5, TextField.ANY);
				hargaForm.append(voucherCodeField);
				hargaForm.addCommand(backCommand);
				hargaForm.addCommand(sendPriceCommand);
				hargaForm.setCommandListener(this);
				display.setCurrent(hargaForm);
				break;
			case 6:
				// Here pinField holds the new PIN; sendChangePinCommand compares it with
				// newPinAgainField.
				Form ganPinForm = new Form("Ganti PIN");
				pinField = new TextField("Pin Baru: ", null, 4, TextField.NUMERIC | TextField.PASSWORD);
				newPinAgainField = new TextField("Pin Baru lagi: ", null, 4, TextField.NUMERIC | TextField.PASSWORD);
				oldPinField = new TextField("Pin Lama: ", null, 4, TextField.NUMERIC | TextField.PASSWORD);
				ganPinForm.append(pinField);
				ganPinForm.append(newPinAgainField);
				ganPinForm.append(oldPinField);
				ganPinForm.addCommand(backCommand);
				ganPinForm.addCommand(sendChangePinCommand);
				ganPinForm.setCommandListener(this);
				display.setCurrent(ganPinForm);
				break;
							
			case 7:
				// EXCLUSIVE list, so selecting an entry sends no command. The choice is read only
				// when selectKomplenCommand is pressed.
				depositList = new List("Komplen Deposit", Choice.EXCLUSIVE);
	            depositList.append(" Via ATM", null);
	            depositList.append(" Setoran Tunai", null);
	            depositList.addCommand(selectKomplenCommand);
	        	depositList.addCommand(backCommand);
	        	depositList.setCommandListener(this);
	            display.setCurrent(depositList);
	            break;
			case 8:
				// Nominal takes up to 7 digits; sendTransferDepositCommand sends
				// "T.nominal.phone.pin".
				Form transferForm = new Form("Transfer Deposit");
				nominalField = new TextField("Nominal: Rp.", null, 7, TextField.NUMERIC);
				phoneField = new TextField("NoHP Agen:", null, 30, TextField.PHONENUMBER);
				pinField = new TextField("Pin: ", null, 4, TextField.NUMERIC | TextField.PASSWORD);
				transferForm.append(nominalField);
				transferForm.append(phoneField);
				transferForm.append(pinField);
				transferForm.addCommand(backCommand);
				transferForm.addCommand(sendTransferDepositCommand);
				transferForm.setCommandListener(this);
				display.setCurrent(transferForm);

		 		break;
			case 9:
				// Mark-up takes up to 3 digits; sendAgentCommand sends them in the order phone,
				// PIN, name, mark-up.
				Form agentForm = new Form("Daftar Agen");
				phoneField = new TextField("No HP Agen:", null, 16, TextField.PHONENUMBER);
				nameField = new TextField("Nama Agen: ", null, 20, TextField.ANY);
				markupField = new TextField("Mark Up: ", null, 3, TextField.NUMERIC);
				pinField = new TextField("Pin: ", null, 4, TextField.NUMERIC | TextField.PASSWORD);
				agentForm.append(phoneField);
				agentForm.append(nameField);
				agentForm.append(markupField);
				agentForm.append(pinField);
				agentForm.addCommand(backCommand);
				agentForm.addCommand(sendAgentCommand);
				agentForm.setCommandListener(this);
				display.setCurrent(agentForm);
				break;
			case 10:
				Form infoForm;
				// readInfoDeposit returns null when the resource is missing, which selects the
				// error item.
				if ((infoText = readInfoDeposit()) != null) {
					resultItem = new StringItem("", infoText);
				} else {
					resultItem = new StringItem("Error",
							"File InfoDeposit.txt Tidak Ditemukan");
				}
				infoForm = new Form("Info Deposit");
				infoForm.append(resultItem);
				infoForm.addCommand(backCommand);
				infoForm.setCommandListener(this);
				display.setCurrent(infoForm);
				break;
			case 11:
				// Same two entries as case 7, but selectDepositAtmCommand leads to the deposit
				// confirmation forms instead of the complaint forms.
				depositList = new List("Konfirmasi Deposit", Choice.EXCLUSIVE);
	            depositList.append(" Via ATM", null);
	            depositList.append(" Setoran Tunai", null);
	            depositList.addCommand(selectDepositAtmCommand);
	        	depositList.addCommand(backCommand);
	        	depositList.setCommandListener(this);
	            display.setCurrent(depositList);
	            break;
			case 12:
				// Routes kodeList's SELECT_COMMAND to the "listkode" branch.
				menuState = "listkode";
				display.setCurrent(kodeList);
				break;
			case 13:
				// sendResellerCommand checks name, address and city in that order and sends to a
				// fixed number, not the chosen center.
				Form resellerForm = new Form("Informasi Reseller");
				StringItem stringItem9 = new StringItem(null, null);
				stringItem9.setText(resellerFormText);
				nameField = new TextField("Nama Depan: ", null, 20, TextField.ANY);
				addressField = new TextField("Alamat: ", null, 50, TextField.ANY);
				cityField = new TextField("Kota: ", null, 20, TextField.ANY);
				resellerForm.append(stringItem9);
				resellerForm.append(nameField);
				resellerForm.append(addressField);
				resellerForm.append(cityField);
				resellerForm.append("\nTerima kasih Anda Telah memasukan data yang benar");
				resellerForm.addCommand(sendResellerCommand);
				resellerForm.addCommand(backCommand);
				resellerForm.setCommandListener(this);
				display.setCurrent(resellerForm);
				
		 		break;
			}
		} else if ((c == selectTestMenuCommand || c == List.SELECT_COMMAND) && menuState.equals("listtest")) {
			switch (testMenuList.getSelectedIndex()) {
			case 0:
				Form infocustomerForm;
				// Reads InfoCustomer.txt from the jar; a null result, meaning the file is missing,
				// shows an error item instead.
				if ((codeText = readInfoCustomer()) != null) {
					resultItem = new StringItem("", codeText);
				} else {
					resultItem = new StringItem("Error",
							"File InfoCustomer.txt Tidak Ditemukan");
				}
				infocustomerForm = new Form("Info Customer");
				infocustomerForm.append(resultItem);
				infocustomerForm.addCommand(backCommand);
				infocustomerForm.setCommandListener(this);
				display.setCurrent(infocustomerForm);
				break;
			case 1:
				// Same form as the full quick top-up, but sendQuickTestCommand also counts the use
				// against the trial.
				Form quickForm = new Form("Isi Pulsa Cepat");
				voucherCodeField = new TextField("Kode Vouch:", null, 5, TextField.ANY);
				phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
				pinField = new TextField("Pin: ", null, 4, TextField.NUMERIC | TextField.PASSWORD);
				quickForm.append(voucherCodeField);
				quickForm.append(phoneField);
				quickForm.append(pinField);
				quickForm.addCommand(backCommand);
				quickForm.addCommand(sendQuickTestCommand);
				quickForm.setCommandListener(this);
				display.setCurrent(quickForm);
				break;
			case 2:
				// Counts one trial use without sending. It reads record 3, closes the store so it
				// can be deleted, then rewrites all four records with the counter raised by one
				// and the flag "0"; a counter of "4" becomes "5".
				loadCounter();
				closeStore();
				usageText = usageCount;
				usageNumber = Integer.parseInt(usageText);
				usageNumber++;
				usageText = String.valueOf(usageNumber);
				deleteStore();
				openStore();
				// This write order fixes the IDs the load methods read: 1 password, 2 flag, 3
				// counter, 4 center.
				writeRecord(password);
				writeRecord("0");
				writeRecord(usageText);
				writeRecord(smsCenterNumber);
				showInfoCustomer2();
				break;
			case 3:
				// Uses sendBalanceTestCommand, which applies the trial counter, instead of
				// sendBalanceCommand.
				Form balanceForm = new Form("Cek Saldo");
				pinField = new TextField("Pin: ", null, 4, TextField.NUMERIC | TextField.PASSWORD);
				balanceForm.append(pinField);
				balanceForm.addCommand(backCommand);
				balanceForm.addCommand(sendBalanceTestCommand);
				balanceForm.setCommandListener(this);
				display.setCurrent(balanceForm);
				break;
			// Indices 4 to 13 are not available in trial mode; each one only shows
			// InfoCustomer2.txt through showInfoCustomer2.
			case 4:
				showInfoCustomer2();
				break;
			case 5:
				showInfoCustomer2();
				break;
			case 6:
				showInfoCustomer2();
				break;
			case 7:
				showInfoCustomer2();
				break;
			case 8:
				showInfoCustomer2();
				break;
			case 9:
				showInfoCustomer2();
				break;
			case 10:
				showInfoCustomer2();
				break;
			case 11:
				showInfoCustomer2();
				break;
			case 12:
				showInfoCustomer2();
				break;
			case 13:
				showInfoCustomer2();
				break;
			case 14:
				// Separate payment form with backCommand instead of exitCommand. Its fields
				// replace the shared references, so sendPaymentCommand reads this form's input.
				Form paymentForm2 = new Form("Konfirmasi Pembayaran");
				StringItem stringItem4 = new StringItem(null, null);
				stringItem4.setText(paymentFormText);
				nameField = new TextField("Nama Pentransfer:", null, 20, TextField.ANY);
				bankField = new TextField("Bank tujuan: ", null, 8, TextField.ANY);
				amountField = new TextField("Jumlah: Rp. ", null, 5, TextField.NUMERIC);
				dateField = new TextField("Tanggal(hhbbtttt): ", null, 8, TextField.NUMERIC);
				phoneField = new TextField("Waktu(hhmm): ", null, 4, TextField.NUMERIC);
				resellerIdField = new TextField("ID Reseller:", null, 20, TextField.ANY);
				paymentForm2.append(stringItem4);
				paymentForm2.append(nameField);
				paymentForm2.append(bankField);
				paymentForm2.append(amountField);
				paymentForm2.append(dateField);
				paymentForm2.append(phoneField);
				paymentForm2.append("ID Reseller (Diisi bagi yang sudah jadi Reseller)");
				paymentForm2.append(resellerIdField);
				paymentForm2.append("\nTerima kasih Anda Telah memasukan data yang benar");
				paymentForm2.addCommand(sendPaymentCommand);
				paymentForm2.addCommand(backCommand);
				paymentForm2.setCommandListener(this);
				display.setCurrent(paymentForm2);
				break;
			case 15:
				// Refreshes password from record 1. While it still equals the default literal, the
				// info alert is shown instead of the password form.
				loadPassword();
				if (password.equals("<DEFAULT_PASSWORD>")) {
					display.setCurrent(passwordInfoAlert);
				} else {
					display.setCurrent(passwordForm);					
				}
				break;
			}
		} else if ((c == selectKodeCommand ||
				c == List.SELECT_COMMAND) && menuState.equals("listkode")) {
			// Each index reads one voucher-code text file from the jar. The form gets
			// backToKodeCommand, which returns to kodeList with menuState set again.
			switch (kodeList.getSelectedIndex()) {
			case 0:
				Form simpatiForm;
				if ((codeText = readKodeSimpati()) != null) {
					resultItem = new StringItem("", codeText);
				} else {
					resultItem = new StringItem("Error",
							"File Simpati.txt Tidak Ditemukan");
				}
				simpatiForm = new Form("Kode Simpati");
				simpatiForm.append(resultItem);
				simpatiForm.addCommand(backToKodeCommand);
				simpatiForm.setCommandListener(this);
				display.setCurrent(simpatiForm);
				break;
			case 1:
				Form asForm;
				if ((codeText = readKodeAs()) != null) {
					resultItem = new StringItem("", codeText);
				} else {
					resultItem = new StringItem("Error",
							"File InfoAs.txt Tidak Ditemukan");
				}
				asForm = new Form("Kode As");
				asForm.append(resultItem);
				asForm.addCommand(backToKodeCommand);
				asForm.setCommandListener(this);
				display.setCurrent(asForm);
				break;
			case 2:
				Form mentariForm;
				// This case keeps the text in infoText rather than codeText; both are only display
				// scratch.
				if ((infoText = readKodeMentari()) != null) {
					resultItem = new StringItem("", infoText);
				} else {
					resultItem = new StringItem("Error",
							"File InfoMentari.txt Tidak Ditemukan");
				}
				mentariForm = new Form("Kode Mentari");
				mentariForm.append(resultItem);
				mentariForm.addCommand(backToKodeCommand);
				mentariForm.setCommandListener(this);
				display.setCurrent(mentariForm);
				break;
			case 3:
				Form im3Form;
				if ((codeText = readKodeIm3()) != null) {
					resultItem = new StringItem("", codeText);
				} else {
					resultItem = new StringItem("Error",
							"File InfoIM3.txt Tidak Ditemukan");
				}
				im3Form = new Form("Kode IM3");
				im3Form.append(resultItem);
				im3Form.addCommand(backToKodeCommand);
				im3Form.setCommandListener(this);
				display.setCurrent(im3Form);
				break;
			case 4:
				Form xlForm;
				if ((codeText = readKodeXl()) != null) {
					resultItem = new StringItem("", codeText);
				} else {
					resultItem = new StringItem("Error",
							"File InfoXL.txt Tidak Ditemukan");
				}
				xlForm = new Form("Kode XL");
				xlForm.append(resultItem);
				xlForm.addCommand(backToKodeCommand);
				xlForm.setCommandListener(this);
				display.setCurrent(xlForm);
				break;
			case 5:
				Form threeForm;
				if ((codeText = readKodeThree()) != null) {
					resultItem = new StringItem("", codeText);
				} else {
					resultItem = new StringItem("Error",
							"File Info3.txt Tidak Ditemukan");
				}
				threeForm = new Form("Kode three(3)");
				threeForm.append(resultItem);
				threeForm.addCommand(backToKodeCommand);
				threeForm.setCommandListener(this);
				display.setCurrent(threeForm);
				break;
			case 6:
				Form flexiForm;
				if ((codeText = readKodeFlexi()) != null) {
					resultItem = new StringItem("", codeText);
				} else {
					resultItem = new StringItem("Error",
							"File InfoFlexi.txt Tidak Ditemukan");
				}
				flexiForm = new Form("Kode Flexi");
				flexiForm.append(resultItem);
				flexiForm.addCommand(backToKodeCommand);
				flexiForm.setCommandListener(this);
				display.setCurrent(flexiForm);
				break;
			case 7:
				Form esiaForm;
				if ((codeText = readKodeEsia()) != null) {
					resultItem = new StringItem("", codeText);
				} else {
					resultItem = new StringItem("Error",
							"File InfoEsia.txt Tidak Ditemukan");
				}
				esiaForm = new Form("Kode Esia)");
				esiaForm.append(resultItem);
				esiaForm.addCommand(backToKodeCommand);
				esiaForm.setCommandListener(this);
				display.setCurrent(esiaForm);
				break;
			case 8:
				Form smartForm;
				if ((codeText = readKodeSmart()) != null) {
					resultItem = new StringItem("", codeText);
				} else {
					resultItem = new StringItem("Error",
							"File InfoSmart.txt Tidak Ditemukan");
				}
				smartForm = new Form("Kode Smart");
				smartForm.append(resultItem);
				smartForm.addCommand(backToKodeCommand);
				smartForm.setCommandListener(this);
				display.setCurrent(smartForm);
				break;
			case 9:
				Form starOneForm;
				if ((codeText = readKodeStarOne()) != null) {
					resultItem = new StringItem("", codeText);
				} else {
					resultItem = new StringItem("Error",
							"File SatrOne.txt Tidak Ditemukan");
				}
				starOneForm = new Form("Kode SatrOne");
				starOneForm.append(resultItem);
				starOneForm.addCommand(backToKodeCommand);
				starOneForm.setCommandListener(this);
				display.setCurrent(starOneForm);
				break;
			case 10:
				Form axisForm;
				if ((codeText = readKodeAxis()) != null) {
					resultItem = new StringItem("", codeText);
				} else {
					resultItem = new StringItem("Error",
							"File Axis.txt Tidak Ditemukan");
				}
				axisForm = new Form("Kode Axis");
				axisForm.append(resultItem);
				axisForm.addCommand(backToKodeCommand);
				axisForm.setCommandListener(this);
				display.setCurrent(axisForm);
				break;
			case 11:
				Form frenForm;
				if ((codeText = readKodeFren()) != null) {
					resultItem = new StringItem("", codeText);
				} else {
					resultItem = new StringItem("Error",
							"File Fren.txt Tidak Ditemukan");
				}
				frenForm = new Form("Kode Fren");
				frenForm.append(resultItem);
				frenForm.addCommand(backToKodeCommand);
				frenForm.setCommandListener(this);
				display.setCurrent(frenForm);
				break;
			case 12:
				Form ceriaForm;
				if ((codeText = readKodeCeria()) != null) {
					resultItem = new StringItem("", codeText);
				} else {
					resultItem = new StringItem("Error",
							"File InfoCeria.txt Tidak Ditemukan");
				}
				ceriaForm = new Form("Kode Ceria");
				ceriaForm.append(resultItem);
				ceriaForm.addCommand(backToKodeCommand);
				ceriaForm.setCommandListener(this);
				display.setCurrent(ceriaForm);
				break;
			case 13:
				Form hepiForm;
				if ((codeText = readKodeHepi()) != null) {
					resultItem = new StringItem("", codeText);
				} else {
					resultItem = new StringItem("Error",
							"File Hepi.txt Tidak Ditemukan");
				}
				hepiForm = new Form("Kode Hepi");
				hepiForm.append(resultItem);
				hepiForm.addCommand(backToKodeCommand);
				hepiForm.setCommandListener(this);
				display.setCurrent(hepiForm);
				break;
			}
		} else if ((c == selectIsiCommand ||
				c == List.SELECT_COMMAND) && menuState.equals("listIsi")) {
			// Each index builds a POPUP ChoiceGroup. Its item order is mirrored by the index
			// switch in the send handler added to the same form.
			switch (isiList.getSelectedIndex()) {
			case 0:
				// Example: picking item 3, "Reguler 20rb", makes sendSimpatiCommand see index 3
				// and use the code "S20".
				voucherChoice = new ChoiceGroup("Pilih Voucher:", ChoiceGroup.POPUP);
		        voucherChoice.append("Reguler 5rb", null);
		        voucherChoice.append("Reguler 10rb", null);
		        voucherChoice.append("Reguler 15rb", null);
		        voucherChoice.append("Reguler 20rb", null);
		        voucherChoice.append("Reguler 25rb", null);
		        voucherChoice.append("Reguler 50rb", null);
		        voucherChoice.append("Reguler 100rb", null);
		        Form simpatiForm = new Form("Isi Pulsa Simpati");
		        phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
				pinField = new TextField("Pin: ", null, 4, TextField.NUMERIC | TextField.PASSWORD);
				simpatiForm.append(voucherChoice);
				simpatiForm.append(phoneField);
				simpatiForm.append(pinField);
				simpatiForm.addCommand(backCommand);
				simpatiForm.addCommand(sendSimpatiCommand);
				simpatiForm.setCommandListener(this);
				display.setCurrent(simpatiForm);
				break;
			case 1:
				voucherChoice = new ChoiceGroup("Pilih Voucher:", ChoiceGroup.POPUP);
		        voucherChoice.append("Reguler 5rb", null);
		        voucherChoice.append("Reguler 10rb", null);
		        voucherChoice.append("Reguler 15rb", null);
		        voucherChoice.append("Reguler 20rb", null);
		        voucherChoice.append("Reguler 25rb", null);
		        voucherChoice.append("Reguler 50rb", null);
		        voucherChoice.append("Reguler 100rb", null);
		        voucherChoice.append("Reguler 150rb", null);
		        Form asForm = new Form("Isi Pulsa As");
		        phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
				pinField = new TextField("Pin: ", null, 4, TextField.NUMERIC | TextField.PASSWORD);
				asForm.append(voucherChoice);
				asForm.append(phoneField);
				asForm.append(pinField);
				asForm.addCommand(backCommand);
				asForm.addCommand(sendAsCommand);
				asForm.setCommandListener(this);
				display.setCurrent(asForm);
				break;
			case 2:
				voucherChoice = new ChoiceGroup("Pilih Voucher:", ChoiceGroup.POPUP);
		        voucherChoice.append("Reguler 5rb", null);
		        voucherChoice.append("Reguler 10rb", null);
		        voucherChoice.append("Reguler 20rb", null);
		        voucherChoice.append("Reguler 25rb", null);
		        voucherChoice.append("Reguler 30rb", null);
		        voucherChoice.append("Reguler 50rb", null);
		        voucherChoice.append("Reguler 75rb", null);
		        voucherChoice.append("Reguler 100rb", null);
		        voucherChoice.append("SMS 5rb", null);
		        voucherChoice.append("SMS 8rb", null);
		        voucherChoice.append("SMS 30rb", null);
		        voucherChoice.append("GPRS 5rb", null);
		        voucherChoice.append("GPRS 10rb", null);
		        Form mentariForm = new Form("Isi Pulsa Mentari");
		        phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
				pinField = new TextField("Pin: ", null, 4, TextField.NUMERIC | TextField.PASSWORD);
				mentariForm.append(voucherChoice);
				mentariForm.append(phoneField);
				mentariForm.append(pinField);
				mentariForm.addCommand(backCommand);
				mentariForm.addCommand(sendMentariCommand);
				mentariForm.setCommandListener(this);
				display.setCurrent(mentariForm);
				break;
			case 3:
				voucherChoice = new ChoiceGroup("Pilih Voucher:", ChoiceGroup.POPUP);
		        voucherChoice.append("Reguler 5rb", null);
		        voucherChoice.append("Reguler 10rb", null);
		        voucherChoice.append("Reguler 20rb", null);
		        voucherChoice.append("Reguler 25rb", null);
		        voucherChoice.append("Reguler 50rb", null);
		        voucherChoice.append("Reguler 100rb", null);
		        voucherChoice.append("SMS 5rb", null);
		        voucherChoice.append("SMS 8rb", null);
		        voucherChoice.append("SMS 15rb", null);
		        voucherChoice.append("SMS 30rb", null);
		        voucherChoice.append("GPRS 5rb", null);
		        voucherChoice.append("GPRS 10rb", null);
		        Form im3Form = new Form("Isi Pulsa IM3");
		        phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
				pinField = new TextField("Pin: ", null, 4, TextField.NUMERIC | TextField.PASSWORD);
				im3Form.append(voucherChoice);
				im3Form.append(phoneField);
				im3Form.append(pinField);
				im3Form.addCommand(backCommand);
				im3Form.addCommand(sendIm3Command);
				im3Form.setCommandListener(this);
				display.setCurrent(im3Form);
				break;
			case 4:
				voucherChoice = new ChoiceGroup("Pilih Voucher:", ChoiceGroup.POPUP);
		        voucherChoice.append("Reguler 5rb", null);
		        voucherChoice.append("Reguler 10rb", null);
		        voucherChoice.append("Reguler 25rb", null);
		        voucherChoice.append("Reguler 50rb", null);
		        voucherChoice.append("Reguler 100rb", null);
		        voucherChoice.append("Xtra 10rb", null);
		        voucherChoice.append("Xtra 50rb", null);
		        voucherChoice.append("Xtra 100rb", null);
		        Form xlForm = new Form("Isi Pulsa XL");
		        phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
				pinField = new TextField("Pin: ", null, 4, TextField.NUMERIC | TextField.PASSWORD);
				xlForm.append(voucherChoice);
				xlForm.append(phoneField);
				xlForm.append(pinField);
				xlForm.addCommand(backCommand);
				xlForm.addCommand(sendXlCommand);
				xlForm.setCommandListener(this);
				display.setCurrent(xlForm);
				break;
			case 5:
				voucherChoice = new ChoiceGroup("Pilih Voucher:", ChoiceGroup.POPUP);
		        voucherChoice.append("Reguler 10rb", null);
		        voucherChoice.append("Reguler 30rb", null);
		        voucherChoice.append("Reguler 50rb", null);
		        voucherChoice.append("Reguler 100rb", null);
		        Form threeForm = new Form("Isi Pulsa Three");
		        phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
				pinField = new TextField("Pin: ", null, 4, TextField.NUMERIC | TextField.PASSWORD);
				threeForm.append(voucherChoice);
				threeForm.append(phoneField);
				threeForm.append(pinField);
				threeForm.addCommand(backCommand);
				threeForm.addCommand(sendThreeCommand);
				threeForm.setCommandListener(this);
				display.setCurrent(threeForm);
				break;
			case 6:
				voucherChoice = new ChoiceGroup("Pilih Voucher:", ChoiceGroup.POPUP);
		        voucherChoice.append("Reguler 5rb", null);
		        voucherChoice.append("Reguler 10rb", null);
		        voucherChoice.append("Reguler 20rb", null);
		        voucherChoice.append("Reguler 50rb", null);
		        voucherChoice.append("Reguler 100rb", null);
		        voucherChoice.append("Reguler 150rb", null);
		        Form flexiForm = new Form("Isi Pulsa Flexi");
		        phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
				pinField = new TextField("Pin: ", null, 4, TextField.NUMERIC | TextField.PASSWORD);
				flexiForm.append(voucherChoice);
				flexiForm.append(phoneField);
				flexiForm.append(pinField);
				flexiForm.addCommand(backCommand);
				flexiForm.addCommand(sendFlexiCommand);
				flexiForm.setCommandListener(this);
				display.setCurrent(flexiForm);
				break;
			case 7:
				voucherChoice = new ChoiceGroup("Pilih Voucher:", ChoiceGroup.POPUP);
		        voucherChoice.append("Reguler 1rb", null);
		        voucherChoice.append("Reguler 3rb", null);
		        voucherChoice.append("Reguler 5rb", null);
		        voucherChoice.append("Reguler 10rb", null);
		        voucherChoice.append("Reguler 15rb", null);
		        voucherChoice.append("Reguler 20rb", null);
		        voucherChoice.append("Reguler 25rb", null);
		        voucherChoice.append("Reguler 35rb", null);
		        voucherChoice.append("Reguler 50rb", null);
		        voucherChoice.append("Reguler 100rb", null);
		        voucherChoice.append("Reguler 150rb", null);
		        Form esiaForm = new Form("Isi Pulsa Esia");
		        phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
				pinField = new TextField("Pin: ", null, 4, TextField.NUMERIC | TextField.PASSWORD);
				esiaForm.append(voucherChoice);
				esiaForm.append(phoneField);
				esiaForm.append(pinField);
				esiaForm.addCommand(backCommand);
				esiaForm.addCommand(sendEsiaCommand);
				esiaForm.setCommandListener(this);
				display.setCurrent(esiaForm);
				break;
			case 8:
				voucherChoice = new ChoiceGroup("Pilih Voucher:", ChoiceGroup.POPUP);
		        voucherChoice.append("Reguler 5rb", null);
		        voucherChoice.append("Reguler 10rb", null);
		        voucherChoice.append("Reguler 20rb", null);
		        voucherChoice.append("Reguler 50rb", null);
		        voucherChoice.append("Reguler 100rb", null);
		        Form smartForm = new Form("Isi Pulsa Smart");
		        phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
				pinField = new TextField("Pin: ", null, 4, TextField.NUMERIC | TextField.PASSWORD);
				smartForm.append(voucherChoice);
				smartForm.append(phoneField);
				smartForm.append(pinField);
				smartForm.addCommand(backCommand);
				smartForm.addCommand(sendSmartCommand);
				smartForm.setCommandListener(this);
				display.setCurrent(smartForm);
				break;
			case 9:
				voucherChoice = new ChoiceGroup("Pilih Voucher:", ChoiceGroup.POPUP);
		        voucherChoice.append("Reguler 10rb", null);
		        voucherChoice.append("Reguler 20rb", null);
		        voucherChoice.append("Reguler 50rb", null);
		        voucherChoice.append("Reguler 100rb", null);
		        Form starOneForm = new Form("Isi Pulsa StarOne");
		        phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
				pinField = new TextField("Pin: ", null, 4, TextField.NUMERIC | TextField.PASSWORD);
				starOneForm.append(voucherChoice);
				starOneForm.append(phoneField);
				starOneForm.append(pinField);
				starOneForm.addCommand(backCommand);
				starOneForm.addCommand(sendStarOneCommand);
				starOneForm.setCommandListener(this);
				display.setCurrent(starOneForm);
				break;
			case 10:
				voucherChoice = new ChoiceGroup("Pilih Voucher:", ChoiceGroup.POPUP);
		        voucherChoice.append("Reguler 5rb", null);
		        voucherChoice.append("Reguler 10rb", null);
		        voucherChoice.append("Reguler 20rb", null);
		        voucherChoice.append("Reguler 50rb", null);
		        voucherChoice.append("Reguler 100rb", null);
		        Form axisForm = new Form("Isi Pulsa Axis");
		        phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
				pinField = new TextField("Pin: ", null, 4, TextField.NUMERIC | TextField.PASSWORD);
				axisForm.append(voucherChoice);
				axisForm.append(phoneField);
				axisForm.append(pinField);
				axisForm.addCommand(backCommand);
				axisForm.addCommand(sendAxisCommand);
				axisForm.setCommandListener(this);
				display.setCurrent(axisForm);
				break;
			case 11:
				voucherChoice = new ChoiceGroup("Pilih Voucher:", ChoiceGroup.POPUP);
		        voucherChoice.append("Reguler 10rb", null);
		        voucherChoice.append("Reguler 25rb", null);
		        voucherChoice.append("Reguler 50rb", null);
		        voucherChoice.append("Reguler 100rb", null);
		        Form frenForm = new Form("Isi Pulsa Fren");
		        phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
				pinField = new TextField("Pin: ", null, 4, TextField.NUMERIC | TextField.PASSWORD);
				frenForm.append(voucherChoice);
				frenForm.append(phoneField);
				frenForm.append(pinField);
				frenForm.addCommand(backCommand);
				frenForm.addCommand(sendFrenCommand);
				frenForm.setCommandListener(this);
				display.setCurrent(frenForm);
				break;
			case 12:
				// Single item; sendFlexterSmsCommand maps index 0 to its only code.
				voucherChoice = new ChoiceGroup("Pilih Voucher:", ChoiceGroup.POPUP);
		        voucherChoice.append("Reguler 20rb", null);
		        Form flexterForm = new Form("Isi Pulsa FlexterSms");
		        phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
				pinField = new TextField("Pin: ", null, 4, TextField.NUMERIC | TextField.PASSWORD);
				flexterForm.append(voucherChoice);
				flexterForm.append(phoneField);
				flexterForm.append(pinField);
				flexterForm.addCommand(backCommand);
				flexterForm.addCommand(sendFlexterSmsCommand);
				flexterForm.setCommandListener(this);
				display.setCurrent(flexterForm);
				break;
			case 13:
				voucherChoice = new ChoiceGroup("Pilih Voucher:", ChoiceGroup.POPUP);
		        voucherChoice.append("Reguler 5rb", null);
		        voucherChoice.append("Reguler 10rb", null);
		        voucherChoice.append("Reguler 20rb", null);
		        voucherChoice.append("Reguler 25rb", null);
		        voucherChoice.append("Reguler 50rb", null);
		        voucherChoice.append("Reguler 100rb", null);
		        voucherChoice.append("Reguler 150rb", null);
		        Form hepiForm = new Form("Isi Pulsa Hepi");
		        phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
				pinField = new TextField("Pin: ", null, 4, TextField.NUMERIC | TextField.PASSWORD);
				hepiForm.append(voucherChoice);
				hepiForm.append(phoneField);
				hepiForm.append(pinField);
				hepiForm.addCommand(backCommand);
				hepiForm.addCommand(sendHepiCommand);
				hepiForm.setCommandListener(this);
				display.setCurrent(hepiForm);
				break;
			}
		} else if (c == selectKomplenCommand) {
        	// depositList is the list built most recently by main-menu case 7. Index 0 (ATM) adds
        	// an account-number field that the cash form lacks.
        	switch (depositList.getSelectedIndex()) {
    		case 0:
    			Form komplenAtmForm = new Form("Komplen Deposit");
    			bankField = new TextField("Bank Tujuan: ", null, 10, TextField.ANY);
    			nominalField = new TextField("Nominal + Kode Unik: Rp.", null, 7, TextField.NUMERIC);
    			phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
    			agentIdField = new TextField("ID Agen: ", null, 10, TextField.ANY);
    			dateField = new TextField("Tanggal(hh/bb/tttt): ", null, 10, TextField.ANY);
    			accountNoField = new TextField("No Rekening", null, 15, TextField.NUMERIC);
    			nameField = new TextField("Nama direkening: ", null, 20, TextField.ANY);
    			komplenAtmForm.append(bankField);
    			komplenAtmForm.append(nominalField);
    			komplenAtmForm.append(phoneField);
    			komplenAtmForm.append(agentIdField);
    			komplenAtmForm.append(dateField);
    			komplenAtmForm.append(accountNoField);
    			komplenAtmForm.append(nameField);
    			komplenAtmForm.addCommand(backCommand);
    			komplenAtmForm.addCommand(sendKomplenAtmCommand);
    			komplenAtmForm.setCommandListener(this);
    			display.setCurrent(komplenAtmForm);
    			break;
    		case 1:
    			Form komplenCashForm = new Form("Komplen Deposit");
    			bankField = new TextField("Bank Tujuan: ", null, 10, TextField.ANY);
    			nominalField = new TextField("Nominal + Kode Unik: Rp.", null, 7, TextField.NUMERIC);
    			phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
    			agentIdField = new TextField("ID Agen: ", null, 10, TextField.ANY);
    			dateField = new TextField("Tanggal(hh/bb/tttt): ", null, 10, TextField.ANY);
    			nameField = new TextField("Nama direkening: ", null, 20, TextField.ANY);
    			komplenCashForm.append(bankField);
    			komplenCashForm.append(nominalField);
    			komplenCashForm.append(phoneField);
    			komplenCashForm.append(agentIdField);
    			komplenCashForm.append(dateField);
    			komplenCashForm.append(nameField);
    			komplenCashForm.addCommand(backCommand);
    			komplenCashForm.addCommand(sendKomplenCashCommand);
    			komplenCashForm.setCommandListener(this);
    			display.setCurrent(komplenCashForm);
                break;
            }
        
		} else if (c == selectDepositAtmCommand) {
	        	// Same ATM and cash split as the complaint forms, but the send commands build
	        	// "DEP#" payloads instead of "KOM#DEP#".
	        	switch (depositList.getSelectedIndex()) {
	    		case 0:
	    			Form depositAtmForm = new Form("Konfirmasi Deposit");
	    			bankField = new TextField("Bank Tujuan: ", null, 10, TextField.ANY);
	    			nominalField = new TextField("Nominal + Kode Unik: Rp.", null, 7, TextField.NUMERIC);
	    			phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
	    			agentIdField = new TextField("ID Agen: ", null, 10, TextField.ANY);
	    			dateField = new TextField("Tanggal(hh/bb/tttt): ", null, 10, TextField.ANY);
	    			accountNoField = new TextField("No Rekening", null, 15, TextField.NUMERIC);
	    			nameField = new TextField("Nama direkening: ", null, 20, TextField.ANY);
	    			depositAtmForm.append(bankField);
	    			depositAtmForm.append(nominalField);
	    			depositAtmForm.append(phoneField);
	    			depositAtmForm.append(agentIdField);
	    			depositAtmForm.append(dateField);
	    			depositAtmForm.append(accountNoField);
	    			depositAtmForm.append(nameField);
	    			depositAtmForm.addCommand(backCommand);
	    			depositAtmForm.addCommand(sendDepositAtmCommand);
	    			depositAtmForm.setCommandListener(this);
	    			display.setCurrent(depositAtmForm);
	    			break;
	    		case 1:
	    			Form depositCashForm = new Form("Konfirmasi Deposit");
	    			bankField = new TextField("Bank Tujuan: ", null, 10, TextField.ANY);
	    			nominalField = new TextField("Nominal + Kode Unik: Rp.", null, 7, TextField.NUMERIC);
	    			phoneField = new TextField("No HP :", null, 16, TextField.PHONENUMBER);
	    			agentIdField = new TextField("ID Agen: ", null, 10, TextField.ANY);
	    			dateField = new TextField("Tanggal(hh/bb/tttt): ", null, 10, TextField.ANY);
	    			nameField = new TextField("Nama direkening: ", null, 20, TextField.ANY);
	    			depositCashForm.append(bankField);
	    			depositCashForm.append(nominalField);
	    			depositCashForm.append(phoneField);
	    			depositCashForm.append(agentIdField);
	    			depositCashForm.append(dateField);
	    			depositCashForm.append(nameField);
	    			depositCashForm.addCommand(backCommand);
	    			depositCashForm.addCommand(sendDepositCashCommand);
	    			depositCashForm.setCommandListener(this);
	    			display.setCurrent(depositCashForm);
	                break;
	            }
	        
			} else if ((c == selectSmsCenterCommand || c == List.SELECT_COMMAND) && menuState.equals("SmsCenter")) {
			// Picking an operator opens its list of numbers. Index 3 has a single number and
			// stores it immediately.
			switch (smsCenterList.getSelectedIndex()) {
			case 0:  // XL Sms Center
				// EXCLUSIVE list, so the number is read through smsCenterDetailList only when
				// pickXlCenterCommand is pressed.
				smsCenterDetailList = new List("SMS Center XL", Choice.EXCLUSIVE);
	            smsCenterDetailList.append(" 0812 0000 0011", null);
	            smsCenterDetailList.append(" 0812 000 012", null);
	            smsCenterDetailList.append(" 0812 0000 0013", null);
	            smsCenterDetailList.append(" 0812 0000 014", null);
	            ticker = new Ticker(smsCenterTickerText);
				smsCenterDetailList.setTicker(ticker);
	            smsCenterDetailList.addCommand(pickXlCenterCommand);
	            smsCenterDetailList.addCommand(smsCenterCommand);
	            smsCenterDetailList.setCommandListener(this);
	            display.setCurrent(smsCenterDetailList);
				break;
			case 1:  // AS Sms Center
				smsCenterDetailList = new List("SMS Center AS", Choice.EXCLUSIVE);
	            smsCenterDetailList.append(" 0812 0000 0021", null);
	            smsCenterDetailList.append(" 0812 0000 0022", null);
	            smsCenterDetailList.append(" 0812 0000 0023", null);
	            ticker = new Ticker(smsCenterTickerText);
				smsCenterDetailList.setTicker(ticker);
	            smsCenterDetailList.addCommand(pickAsCenterCommand);
	            smsCenterDetailList.addCommand(smsCenterCommand);
	            smsCenterDetailList.setCommandListener(this);
	            display.setCurrent(smsCenterDetailList);
				break;
			case 2:  // IM3 Sms Center
				smsCenterDetailList = new List("SMS Center IM3", Choice.EXCLUSIVE);
	            smsCenterDetailList.append(" 0812 0000 0031", null);
	            smsCenterDetailList.append(" 0812 0000 0032", null);
	            smsCenterDetailList.append(" 0812 0000 0033", null);
	            smsCenterDetailList.append(" 0812 0000 0034", null);
	            ticker = new Ticker(smsCenterTickerText);
				smsCenterDetailList.setTicker(ticker);
	            smsCenterDetailList.addCommand(pickIm3CenterCommand);
	            smsCenterDetailList.addCommand(smsCenterCommand);
	            smsCenterDetailList.setCommandListener(this);
	            display.setCurrent(smsCenterDetailList);
				break;
			case 3:  // Three Sms Center
				// resetRecords saves the new number as record 4 before the notice is shown, so it
				// survives a restart.
				smsCenterNumber = "08120000041";
	            resetRecords();
	            showSmsCenterNotice();
				break;
			}
		} else if (c == pickAsCenterCommand) {
        	// Indices follow the three entries appended in the AS branch of the center list.
        	switch (smsCenterDetailList.getSelectedIndex()) {
    		case 0:
        		smsCenterNumber = "081200000021";
        		resetRecords();
                showSmsCenterNotice();
                break;
    		case 1:
        		smsCenterNumber = "081200000022";
        		resetRecords();
                showSmsCenterNotice();
                break;
    		case 2:
        		smsCenterNumber = "081200000023";
        		resetRecords();
                showSmsCenterNotice();
                break;
            }
		} else if (c == pickIm3CenterCommand) {
        	// Indices follow the four entries appended in the IM3 branch.
        	switch (smsCenterDetailList.getSelectedIndex()) {
    		case 0:
        		smsCenterNumber = "081200000031";
        		resetRecords();
                showSmsCenterNotice();
                break;
    		case 1:
        		smsCenterNumber = "081200000032";
        		resetRecords();
                showSmsCenterNotice();
                break;
    		case 2:
        		smsCenterNumber = "081200000033";
        		resetRecords();
                showSmsCenterNotice();
                break;
    		case 3:
        		smsCenterNumber = "081200000034";
        		resetRecords();
                showSmsCenterNotice();
                break;
			}
		} else if (c == pickXlCenterCommand) {
        	// Indices follow the four entries appended in the XL branch; the last case needs no
        	// break.
        	switch (smsCenterDetailList.getSelectedIndex()) {
    		case 0:
        		smsCenterNumber = "081200000011";
        		resetRecords();
                showSmsCenterNotice();
				break;
    		case 1:
        		smsCenterNumber = "0812000012";
        		resetRecords();
                showSmsCenterNotice();
				break;
    		case 2:
        		smsCenterNumber = "081200000013";
        		resetRecords();
                showSmsCenterNotice();
				break;
    		case 3:
        		smsCenterNumber = "08120000014";
        		resetRecords();
                showSmsCenterNotice();
            }
		} else if (c == continueCommand) {
			// Counter text as last loaded. Integer.parseInt throws NumberFormatException if record
			// 3 held anything but digits.
			usageText = usageCount;
			usageNumber = Integer.parseInt(usageText);
			if(activationState.equals("1")) {  // software has been activated
				menuState = "list";
				display.setCurrent(mainMenuList);
			} else {  // software hasn't been activated
				// From 10 uses on, the payment text is shown. Its backToInfoCommand leads to
				// password entry and confirmPaymentCommand to the payment form. Below 10, the user
				// first picks an SMS center.
				if (usageNumber >= 10) {
					trialInfoForm = new Form("Info Customer");
					StringItem stringItem3 = new StringItem(null, null);
					stringItem3.setText(trialText);
					trialInfoForm.append(stringItem3);
					trialInfoForm.addCommand(exitCommand);
					trialInfoForm.addCommand(confirmPaymentCommand);
					trialInfoForm.addCommand(backToInfoCommand);
					trialInfoForm.setCommandListener(this);
					display.setCurrent(trialInfoForm);
				} else {
					// Routes smsCenterList's SELECT_COMMAND to the SmsCenter branch.
					menuState = "SmsCenter";
					display.setCurrent(smsCenterList);
				}
			}
		} else if (c == backCommand) {
			// Back from any form lands on the menu that matches the flag, not on the previous
			// screen, and sets menuState for that menu.
			if(activationState.equals("1")) {
				menuState = "list";
				display.setCurrent(mainMenuList);
			} else {
				menuState = "listtest";
				display.setCurrent(testMenuList);
			}
		} else if (c == smsCenterCommand) {  // sms center information selected
			menuState = "SmsCenter";
			display.setCurrent(smsCenterList);
		} else if (c == backToKodeCommand) {
			menuState = "listkode";
			display.setCurrent(kodeList);
		} else if (c == isiPassCommand) {   // password entry selected
			display.setCurrent(passwordForm);
		} else if (c == okPasswordCommand) {
			// Checks the master code first, then the stored password. Any other text, empty
			// included, shows the wrong-code alert and returns to passwordForm.
			String fieldValue = passwordField.getString();
			if (fieldValue.equals(masterCode)) {  // entered password was correct
				correctPasswordAlert = new Alert(null);
				correctPasswordAlert.setString("Kode Anda Benar\nBacalah BASMALLAH");
				correctPasswordAlert.setType(AlertType.INFO);
				correctPasswordAlert.setTimeout(3000);
				// This branch writes no record and leaves activationState unchanged, so
				// backCommand and run still route by the flag as stored.
				menuState = "list";
				display.setCurrent(correctPasswordAlert, mainMenuList);				
			} else if (fieldValue.equals(password)) {
				// entered password was correct	
				unlockApp();
			} else { // entered password was wrong			
				wrongPasswordAlert = new Alert(null);
				wrongPasswordAlert.setString("Kode Anda Salah \nSilahkan Ulangi lagi ");
				wrongPasswordAlert.setType(AlertType.INFO);
				wrongPasswordAlert.setTimeout(3000);
				display.setCurrent(wrongPasswordAlert, passwordForm);					
			}
		} else if (c == sendBalanceTestCommand) {
			// Refreshes usageCount from record 3. A counter of exactly "10" blocks the send and
			// shows the payment text.
			loadCounter();
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
			} else if (usageCount.equals("10")) {
				trialInfoForm = new Form("Info Customer");
				StringItem stringItem8 = new StringItem(null, null);
				stringItem8.setText(trialText);
				trialInfoForm.append(stringItem8);
				trialInfoForm.addCommand(exitCommand);
				trialInfoForm.addCommand(confirmPaymentCommand);
				trialInfoForm.addCommand(backToInfoCommand);
				trialInfoForm.setCommandListener(this);
				display.setCurrent(trialInfoForm);
			} else {
				// Closed first because deleteStore cannot remove an open store.
				closeStore();
				smsPayload = "S." + pinField.getString();
				pinValue = pinField.getString();
				// activationCode is taken from a fixed table keyed by the counter text; at "14" it
				// is built around the entered PIN. Any other counter leaves the previous value.
				if (usageCount.equals("1")) {
					activationCode = "F795GFY497TR541";
				} else if (usageCount.equals("2")) {
					activationCode = "FMBK3876BHJK4962";
				} else if (usageCount.equals("3")) {
					activationCode = "FJHG5877BHJK4963";
				} else if (usageCount.equals("4")) {
					activationCode = "FDSA2975BHJK4964";
				} else if (usageCount.equals("5")) {
					activationCode = "FJKL1624BHJK4965";
				} else if (usageCount.equals("6")) {
					activationCode = "FMBK9586BHJK4966";
				} else if (usageCount.equals("7")) {
					activationCode = "FLOP1639GDFS4967";
				} else if (usageCount.equals("8")) {
					activationCode = "FMBK9374BHJK4968";
				} else if (usageCount.equals("9")) {
					activationCode = "FMBK3876BHJK4962";
				} else if (usageCount.equals("10")) {
					activationCode = "F795GFY497TR541";
				} else if (usageCount.equals("11")) {
					activationCode = "F396SDF87IJK533";
				} else if (usageCount.equals("12")) {
					activationCode = "F2987HES7539GD4";
				} else if (usageCount.equals("13")) {
					activationCode = "F2543GHJT8763F5";
				} else if (usageCount.equals("14")) {
					activationCode = "9552" + pinValue + "57732";
				}
				// The counter is raised and all four records rewritten with flag "0" before the
				// thread starts, so the use counts even if the SMS then fails.
				usageText = usageCount;
				usageNumber = Integer.parseInt(usageText);
				usageNumber++;
				usageText = String.valueOf(usageNumber);
				deleteStore();
				openStore();
				writeRecord(password);
				writeRecord("0");
				writeRecord(usageText);
				writeRecord(smsCenterNumber);
				worker = new Thread(this);
				worker.start();
			}
		} else if (c == sendResellerCommand) {  // reseller registration selected
			// Fields are checked in order; the first empty one gets its own alert and nothing is
			// sent.
			if (nameField.getString().equals("")) {
				Alert alert = new Alert(null);
				alert.setString("Nama Belum diisi\nSilahkan Ulangi.");
				alert.setType(AlertType.INFO);
				alert.setTimeout(3000);
				display.setCurrent(alert);
			} else if (addressField.getString().equals("")) {
				Alert alert = new Alert(null);
				alert.setString("Alamat Belum diisi\nSilahkan Ulangi.");
				alert.setType(AlertType.INFO);
				alert.setTimeout(3000);
				display.setCurrent(alert);
			} else if (cityField.getString().equals("")) {
				Alert alert = new Alert(null);
				alert.setString("Kota Belum diisi\nSilahkan Ulangi.");
				alert.setType(AlertType.INFO);
				alert.setTimeout(3000);
				display.setCurrent(alert);
			} else {
				// Keeps the regular center in savedCenterNumber so run's finally block puts it
				// back after the send to the fixed number.
				savedCenterNumber = smsCenterNumber;
				smsCenterNumber = "081200000099";
				// The reseller ID in the text is the entered name with "19" appended.
				smsPayload = "Reseller " +
				"SmsFlexter" + ".Com, " +
				"Nama " + nameField.getString() +
				" Alamat " + addressField.getString() + 
				" Kota " + cityField.getString() +
				", ID Reseler Anda :" + nameField.getString()+"19";
				worker = new Thread(this);
				worker.start();
			}
		} else if (c == confirmPaymentCommand) {  // payment confirmation selected
			// later forms reuse these fields: point them back at this form's own
			nameField = (TextField) paymentForm.get(1);
			// Item indices follow the append order in startApp: 0 text, 1 name, 2 bank, 3 amount,
			// 4 date, 5 time, 6 label string, 7 reseller ID.
			bankField = (TextField) paymentForm.get(2);
			amountField = (TextField) paymentForm.get(3);
			dateField = (TextField) paymentForm.get(4);
			phoneField = (TextField) paymentForm.get(5);
			resellerIdField = (TextField) paymentForm.get(7);
			display.setCurrent(paymentForm);
		} else if (c == backToInfoCommand) {   // password entry selected
			display.setCurrent(passwordForm);
		} else if (c == sendPaymentCommand) {  // payment confirmation selected
			// Reseller ID is optional; the other five fields are checked in order, and the first
			// empty one stops the send.
			if (nameField.getString().equals("")) {
				Alert alert = new Alert(null);
				alert.setString("Nama Belum diisi\nSilahkan Ulangi.");
				alert.setType(AlertType.INFO);
				alert.setTimeout(3000);
				display.setCurrent(alert);
			} else if (bankField.getString().equals("")) {
				Alert alert = new Alert(null);
				alert.setString("Bank Belum diisi\nSilahkan Ulangi.");
				alert.setType(AlertType.INFO);
				alert.setTimeout(3000);
				display.setCurrent(alert);
			} else if (amountField.getString().equals("")) {
				Alert alert = new Alert(null);
				alert.setString("Jumlah Uang Belum diisi\nSilahkan Ulangi.");
				alert.setType(AlertType.INFO);
				alert.setTimeout(3000);
				display.setCurrent(alert);
			} else if (dateField.getString().equals("")) {
				Alert alert = new Alert(null);
				alert.setString("Tanggal Belum diisi\nSilahkan Ulangi.");
				alert.setType(AlertType.INFO);
				alert.setTimeout(3000);
				display.setCurrent(alert);
			} else if (phoneField.getString().equals("")) {
				Alert alert = new Alert(null);
				alert.setString("Waktu Belum diisi\nSilahkan Ulangi.");
				alert.setType(AlertType.INFO);
				alert.setTimeout(3000);
				display.setCurrent(alert);
			} else {
				// loadCounter runs while the store is still open; the close that follows lets
				// deleteStore remove it.
				loadCounter();  // load usage counter from recordstore
				// build the activation code and store it in the recordstore
				closeStore();
				
				// The password is built from substrings, so the name needs at least 4 characters,
				// the bank 3, the time 4 and the date 2. Shorter input throws
				// StringIndexOutOfBoundsException out of this handler.
				nameFirst = nameField.getString();
				nameFirst = nameFirst.toUpperCase();
				nameFirst = nameFirst.substring(0,2);
				nameSecond = nameField.getString();
				nameSecond = nameSecond.toUpperCase();
				nameSecond = nameSecond.substring(2,4);
				bankPart = bankField.getString();
				bankPart = bankPart.toUpperCase();
				bankPart = bankPart.substring(1,3);
				bankPrefix = bankField.getString();
				bankPrefix = bankPrefix.toUpperCase();
				bankPrefix = bankPrefix.substring(0,2);
				phoneMiddle = phoneField.getString();
				phoneMiddle = phoneMiddle.substring(2,4);
				phonePart = phoneField.getString();
				phonePart = phonePart.substring(1,2);
				// Amount plus 147 must have at least 5 digits for substring(2,5). Example: 20750 +
				// 147 = 20897, which gives "897".
				amountDigits = amountField.getString();
				usageNumber = Integer.parseInt(amountDigits);
				usageNumber = usageNumber + 147 ;
				amountDigits = String.valueOf(usageNumber);
				amountDigits = amountDigits.substring(2,5);
				// Example: time "1430" gives phoneMiddle "30" and phonePart "4", and date
				// "15032009" gives "15". The seed is "3015", and 3015 + 1241 = 4256.
				dayText = dateField.getString();
				dayText = dayText.substring(0,2);
				codeSeed = phoneMiddle + dayText;
				usageNumber = Integer.parseInt(codeSeed);
				usageNumber = usageNumber + 1241 ;
				codeSeed = String.valueOf(usageNumber);
				// Example continued with name "abcd" and bank "xyz": "XY" + "CD" + "897" + "4" +
				// "AB" + "YZ" + "4256" gives "XYCD8974ABYZ4256".
				activationCode = bankPrefix + nameSecond + amountDigits + phonePart+ nameFirst + bankPart + codeSeed;
				// Spaces and dots in the name or bank become "F" and "V".
				activationCode = activationCode.replace(' ', 'F');
				activationCode = activationCode.replace('.', 'V');
				usageText = usageCount;
				deleteStore();
				openStore();
				// The derived code becomes record 1, so the loadPassword call below reads it back
				// as password, and okPasswordCommand later accepts it.
				writeRecord(activationCode);
				writeRecord("0");
				writeRecord(usageText);
				writeRecord(smsCenterNumber);
				loadPassword();
				savedCenterNumber = smsCenterNumber;
				// The confirmation, which carries the derived password, goes to a fixed number;
				// savedCenterNumber restores the regular center afterwards.
				smsCenterNumber = "081200000099";
				smsPayload = "Konf. " +
				"SmsFlexter " +
				version +
				", Terima kasih atas pembayaran Sdr. " +
				nameField.getString() + " di Bank " +
				bankField.getString() + " Rp. " +
				amountField.getString() + ",- Tgl. " +
				dateField.getString() + " Password Anda : " +
				password + " Res. " +
				resellerIdField.getString();
				worker = new Thread(this);
				worker.start();
			}
		} else if (c == okNoticeCommand) {
			menuState = "list";
			display.setCurrent(mainMenuList);
		} else if (c == sendQuickCommand) {   // quick top up send button selected
			// Only the PIN is checked; an empty code or phone field is sent as an empty segment
			// between the dots.
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
			} else {
				smsPayload = "I." + voucherCodeField.getString() + "." + phoneField.getString() + "." + pinField.getString();
				worker = new Thread(this);
				worker.start();
			}
		} else if (c == sendSimpatiCommand) {  // simpati top up send button selected
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
			} else {
				// A POPUP ChoiceGroup always has a selection, and each of its indices has a case
				// here, so voucherValue is always set for this form.
				switch(voucherChoice.getSelectedIndex()) {
					case 0:
				        voucherValue = "S5";
						break;
					case 1:
				        voucherValue = "S10";
						break;
					case 2:
				        voucherValue = "S15";
						break;
					case 3:
				        voucherValue = "S20";
						break;
					case 4:
				        voucherValue = "S25";
						break;
					case 5:
				        voucherValue = "S50";
						break;
					case 6:
				        voucherValue = "S100";
						break;
				}

				// With index 6 chosen, the text is "I.S100." followed by the phone, a dot and the
				// PIN.
				smsPayload = "I." + voucherValue + "." + phoneField.getString() + "." + pinField.getString();
				worker = new Thread(this);
				worker.start();
			}
		} else if (c == sendAsCommand) {  // as top up send button selected
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
			} else {
				// Eight cases for the eight items of this form's picker, ending with index 7
				// mapped to "A150".
				switch(voucherChoice.getSelectedIndex()) {
					case 0:
				        voucherValue = "A5";
						break;
					case 1:
				        voucherValue = "A10";
						break;
					case 2:
				        voucherValue = "A15";
						break;
					case 3:
				        voucherValue = "A20";
						break;
					case 4:
				        voucherValue = "A25";
						break;
					case 5:
				        voucherValue = "A50";
						break;
					case 6:
				        voucherValue = "A100";
						break;
					case 7:
				        voucherValue = "A150";
						break;
				}
				smsPayload = "I." + voucherValue + "." + phoneField.getString() + "." + pinField.getString();
				worker = new Thread(this);
				worker.start();
			}
		} else if (c == sendMentariCommand) {  // send button selected
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
			} else {
				// Indices 8 to 12 are the SMS and GPRS items, mapped to the MS and MG codes.
				switch(voucherChoice.getSelectedIndex()) {
					case 0:
				        voucherValue = "M5";
						break;
					case 1:
				        voucherValue = "M10";
						break;
					case 2:
				        voucherValue = "M20";
						break;
					case 3:
				        voucherValue = "M25";
						break;
					case 4:
				        voucherValue = "M30";
						break;
					case 5:
				        voucherValue = "M50";
						break;
					case 6:
				        voucherValue = "M75";
						break;
					case 7:
				        voucherValue = "M100";
						break;
					case 8:
				        voucherValue = "MS5";
						break;
					case 9:
				        voucherValue = "MS8";
						break;
					case 10:
				        voucherValue = "MS30";
						break;
					case 11:
				        voucherValue = "MG5";
						break;
					case 12:
				        voucherValue = "MG10";
						break;
				}
				smsPayload = "I." + voucherValue + "." + phoneField.getString() + "." + pinField.getString();
				worker = new Thread(this);
				worker.start();
			}
		} else if (c == sendIm3Command) {  // send button selected
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
			} else {
				// Indices 6 to 9 are the SMS items and 10 to 11 the GPRS items, mapped to the IS
				// and IG codes.
				switch(voucherChoice.getSelectedIndex()) {
					case 0:
				        voucherValue = "I5";
						break;
					case 1:
				        voucherValue = "I10";
						break;
					case 2:
				        voucherValue = "I20";
						break;
					case 3:
				        voucherValue = "I25";
						break;
					case 4:
				        voucherValue = "I50";
						break;
					case 5:
				        voucherValue = "I100";
						break;
					case 6:
				        voucherValue = "IS5";
						break;
					case 7:
				        voucherValue = "IS8";
						break;
					case 8:
				        voucherValue = "IS15";
						break;
					case 9:
				        voucherValue = "IS30";
						break;
					case 10:
				        voucherValue = "IG5";
						break;
					case 11:
				        voucherValue = "IG10";
						break;
				}
				smsPayload = "I." + voucherValue + "." + phoneField.getString() + "." + pinField.getString();
				worker = new Thread(this);
				worker.start();
			}
		} else if (c == sendXlCommand) {  // send button selected
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
			} else {
				// Indices 0 to 4 are the regular items (XR codes); 5 to 7 are the Xtra items (XX
				// codes).
				switch(voucherChoice.getSelectedIndex()) {
					case 0:
				        voucherValue = "XR5";
						break;
					case 1:
				        voucherValue = "XR10";
						break;
					case 2:
				        voucherValue = "XR25";
						break;
					case 3:
				        voucherValue = "XR50";
						break;
					case 4:
				        voucherValue = "XR100";
						break;
					case 5:
				        voucherValue = "XX10";
						break;
					case 6:
				        voucherValue = "XX50";
						break;
					case 7:
				        voucherValue = "XX100";
						break;
				}
				smsPayload = "I." + voucherValue + "." + phoneField.getString() + "." + pinField.getString();
				worker = new Thread(this);
				worker.start();
			}
		} else if (c == sendThreeCommand) {  // send button selected
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
			} else {
				// Only four items, starting at 10rb, so index 0 maps to "T10".
				switch(voucherChoice.getSelectedIndex()) {
					case 0:
				        voucherValue = "T10";
						break;
					case 1:
				        voucherValue = "T30";
						break;
					case 2:
				        voucherValue = "T50";
						break;
					case 3:
				        voucherValue = "T100";
						break;
				}
				smsPayload = "I." + voucherValue + "." + phoneField.getString() + "." + pinField.getString();
				worker = new Thread(this);
				worker.start();
			}
		} else if (c == sendFlexiCommand) {  // send button selected
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
			} else {
				// Six cases, one for each item of the picker, up to "F150".
				switch(voucherChoice.getSelectedIndex()) {
					case 0:
				        voucherValue = "F5";
						break;
					case 1:
				        voucherValue = "F10";
						break;
					case 2:
				        voucherValue = "F20";
						break;
					case 3:
				        voucherValue = "F50";
						break;
					case 4:
				        voucherValue = "F100";
						break;
					case 5:
				        voucherValue = "F150";
						break;
				}
				smsPayload = "I." + voucherValue + "." + phoneField.getString() + "." + pinField.getString();
				worker = new Thread(this);
				worker.start();
			}
		} else if (c == sendEsiaCommand) {  // send button selected
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
			} else {
				// Eleven items starting at 1rb, so index 0 maps to "E1" and index 10 to "E150".
				switch(voucherChoice.getSelectedIndex()) {
					case 0:
				        voucherValue = "E1";
						break;
					case 1:
				        voucherValue = "E3";
						break;
					case 2:
				        voucherValue = "E5";
						break;
					case 3:
				        voucherValue = "E10";
						break;
					case 4:
				        voucherValue = "E15";
						break;
					case 5:
				        voucherValue = "E20";
						break;
					case 6:
				        voucherValue = "E25";
						break;
					case 7:
				        voucherValue = "E35";
						break;
					case 8:
				        voucherValue = "E50";
						break;
					case 9:
				        voucherValue = "E100";
						break;
					case 10:
				        voucherValue = "E150";
						break;
				}
				smsPayload = "I." + voucherValue + "." + phoneField.getString() + "." + pinField.getString();
				worker = new Thread(this);
				worker.start();
			}
		} else if (c == sendSmartCommand) {  // send button selected
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
			} else {
				// Five cases, one for each picker item.
				switch(voucherChoice.getSelectedIndex()) {
					case 0:
				        voucherValue = "SM5";
						break;
					case 1:
				        voucherValue = "SM10";
						break;
					case 2:
				        voucherValue = "SM20";
						break;
					case 3:
				        voucherValue = "SM50";
						break;
					case 4:
				        voucherValue = "SM100";
						break;
				}
				smsPayload = "I." + voucherValue + "." + phoneField.getString() + "." + pinField.getString();
				worker = new Thread(this);
				worker.start();
			}
		} else if (c == sendStarOneCommand) {  // send button selected
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
			} else {
				// Four items starting at 10rb, so index 0 maps to "O10".
				switch(voucherChoice.getSelectedIndex()) {
					case 0:
				        voucherValue = "O10";
						break;
					case 1:
				        voucherValue = "O20";
						break;
					case 2:
				        voucherValue = "O50";
						break;
					case 3:
				        voucherValue = "O100";
						break;
				}
				smsPayload = "I." + voucherValue + "." + phoneField.getString() + "." + pinField.getString();
				worker = new Thread(this);
				worker.start();
			}
		} else if (c == sendAxisCommand) {  // send button selected
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
			} else {
				// Five cases, one for each picker item, with AX codes.
				switch(voucherChoice.getSelectedIndex()) {
					case 0:
				        voucherValue = "AX5";
						break;
					case 1:
				        voucherValue = "AX10";
						break;
					case 2:
				        voucherValue = "AX20";
						break;
					case 3:
				        voucherValue = "AX50";
						break;
					case 4:
				        voucherValue = "AX100";
						break;
				}
				smsPayload = "I." + voucherValue + "." + phoneField.getString() + "." + pinField.getString();
				worker = new Thread(this);
				worker.start();
			}
		} else if (c == sendFrenCommand) {  // send button selected
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
			} else {
				// Four items, 10rb to 100rb, mapped to R codes.
				switch(voucherChoice.getSelectedIndex()) {
					case 0:
				        voucherValue = "R10";
						break;
					case 1:
				        voucherValue = "R25";
						break;
					case 2:
				        voucherValue = "R50";
						break;
					case 3:
				        voucherValue = "R100";
						break;
				}
				smsPayload = "I." + voucherValue + "." + phoneField.getString() + "." + pinField.getString();
				worker = new Thread(this);
				worker.start();
			}
		} else if (c == sendFlexterSmsCommand) {  // send button selected
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
			} else {
				// The picker has a single item, so this switch has only one case.
				switch(voucherChoice.getSelectedIndex()) {
					case 0:
				        voucherValue = "FS20";
						break;
				}
				smsPayload = "I." + voucherValue + "." + phoneField.getString() + "." + pinField.getString();
				worker = new Thread(this);
				worker.start();
			}
		} else if (c == sendHepiCommand) {  // send button selected
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
			} else {
				// Seven cases, one for each picker item, up to "H150".
				switch(voucherChoice.getSelectedIndex()) {
					case 0:
				        voucherValue = "H5";
						break;
					case 1:
				        voucherValue = "H10";
						break;
					case 2:
				        voucherValue = "H20";
						break;
					case 3:
				        voucherValue = "H25";
						break;
					case 4:
				        voucherValue = "H50";
						break;
					case 5:
				        voucherValue = "H100";
						break;
					case 6:
				        voucherValue = "H150";
						break;
				}
				smsPayload = "I." + voucherValue + "." + phoneField.getString() + "." + pinField.getString();
				worker = new Thread(this);
				worker.start();
			}
		} else if (c == sendMultiCommand) {   // multi top up send button selected
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
			} else {
				// Example with codes a, b, c, phones x, y, z and PIN n: "I.a.x;b.y;c.z.n".
				smsPayload = "I." + voucherCodeField.getString() + "." + phoneField.getString() + ";" 
				+ voucherCode2Field.getString() + "." + phone2Field.getString() + ";" 
				+ voucherCode3Field.getString() + "." + phone3Field.getString() + "."
				+ pinField.getString();
				worker = new Thread(this);
				worker.start();
			}
		} else if (c == sendQuickTestCommand) {   // quick top up send button selected
			// Trial quick top-up. It counts uses the same way as sendBalanceTestCommand, but sends
			// the voucher payload.
			loadCounter();
			if (pinField.getString().equals("")) {
					display.setCurrent(emptyPinAlert);
			} else if (usageCount.equals("10")) {
				trialInfoForm = new Form("Info Customer");
				StringItem stringItem6 = new StringItem(null, null);
				stringItem6.setText(trialText);
				trialInfoForm.append(stringItem6);
				trialInfoForm.addCommand(exitCommand);
				trialInfoForm.addCommand(confirmPaymentCommand);
				trialInfoForm.addCommand(backToInfoCommand);
				trialInfoForm.setCommandListener(this);
				display.setCurrent(trialInfoForm);
			} else {
				closeStore();
				smsPayload = "I." + voucherCodeField.getString() + "." + phoneField.getString() + "." + pinField.getString();
				pinValue = pinField.getString();
				if (usageCount.equals("1")) {
					activationCode = "F795GFY497TR541";
				} else if (usageCount.equals("2")) {
					activationCode = "FMBK3876BHJK4962";
				} else if (usageCount.equals("3")) {
					activationCode = "F349CVB8965WQT3";
				} else if (usageCount.equals("4")) {
					activationCode = "F798ZYC9675MNB4";
				} else if (usageCount.equals("5")) {
					activationCode = "F428YUT987FGH65";
				} else if (usageCount.equals("6")) {
					activationCode = "F397GHK8762BNM6";
				} else if (usageCount.equals("7")) {
					activationCode = "F589ASD6543VBN7";
				} else if (usageCount.equals("8")) {
					activationCode = "F243HJK8976JKL8";
				} else if (usageCount.equals("9")) {
					activationCode = "FMBK3876BHJK4962";
				} else if (usageCount.equals("10")) {
					activationCode = "F9653LKJ1543BV2";
				} else if (usageCount.equals("11")) {
					activationCode = "F396SDF87HJK533";
				} else if (usageCount.equals("12")) {
					activationCode = "F2987HDS7539GD4";
				} else if (usageCount.equals("13")) {
					activationCode = "F2543GHJS8763F5";
				} else if (usageCount.equals("14")) {
					activationCode = "7552" + pinValue + "56732";
				}
				// The counter is raised and saved before the thread starts, so the use counts
				// whether or not the send succeeds.
				usageText = usageCount;
				usageNumber = Integer.parseInt(usageText);
				usageNumber++;
				usageText = String.valueOf(usageNumber);
				deleteStore();
				openStore();
				writeRecord(password);
				writeRecord("0");
				writeRecord(usageText);
				writeRecord(smsCenterNumber);
				worker = new Thread(this);
				worker.start();
			}
		} else if (c == sendKomplenAtmCommand) {  // deposit complaint via ATM
			// Complaints and deposit confirmations go to a fixed number instead of the chosen
			// center; run restores the center afterwards.
			savedCenterNumber = smsCenterNumber;
			smsCenterNumber = "081200000051";
			// Fields are joined with "#" in form order and end with the channel; no field is
			// checked for emptiness.
			smsPayload = "KOM#DEP#" + bankField.getString() + "#" + nominalField.getString() +
			"#" + phoneField.getString() + "#" + agentIdField.getString() + "#" +
			dateField.getString() + "#" + accountNoField.getString() + "#" + nameField.getString() +
			"#VIA ATM";
			worker = new Thread(this);
			worker.start();
		} else if (c == sendKomplenCashCommand) {  // deposit complaint via cash deposit
			// Cash variant: the same layout without the account number.
			savedCenterNumber = smsCenterNumber;
			smsCenterNumber = "081200000051";
			smsPayload = "KOM#DEP#" + bankField.getString() + "#" + nominalField.getString() +
			"#" + phoneField.getString() + "#" + agentIdField.getString() + "#" +
			dateField.getString() + "#" + nameField.getString() + "#SETORAN TUNAI";
			worker = new Thread(this);
			worker.start();
		} else if (c == sendDepositAtmCommand) {  // deposit confirmation via ATM
			// Same fixed target and restore as the complaints, with a "DEP#" prefix.
			savedCenterNumber = smsCenterNumber;
			smsCenterNumber = "081200000051";
			smsPayload = "DEP#" + bankField.getString() + "#" + nominalField.getString() +
			"#" + phoneField.getString() + "#" + agentIdField.getString() + "#" +
			dateField.getString() + "#" + accountNoField.getString() + "#" + nameField.getString() +
			"#VIA ATM";
			worker = new Thread(this);
			worker.start();
		} else if (c == sendDepositCashCommand) {  // deposit confirmation via cash deposit
			// Cash confirmation: the ATM layout without the account number.
			savedCenterNumber = smsCenterNumber;
			smsCenterNumber = "081200000051";
			smsPayload = "DEP#" + bankField.getString() + "#" + nominalField.getString() +
			"#" + phoneField.getString() + "#" + agentIdField.getString() + "#" +
			dateField.getString() + "#" + nameField.getString() + "#SETORAN TUNAI";
			worker = new Thread(this);
			worker.start();
		} else if (c == sendRekapCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
			} else {
				// The date is sent as typed, with no format check.
				smsPayload = "L." + rekapDateField.getString() + "." + pinField.getString();
				worker = new Thread(this);
				worker.start();
			}
		} else if (c == sendBalanceCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
			} else {
				smsPayload = "S." + pinField.getString();
				worker = new Thread(this);
				worker.start();
			}
		} else if (c == sendTransferDepositCommand) {
			// The PIN is the only field checked; nominal and phone may be empty.
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
			} else {
				smsPayload = "T." + nominalField.getString() + "." + phoneField.getString() + "." + pinField.getString();
				worker = new Thread(this);
				worker.start();
			}
		} else if (c == sendReloadCommand) {  // reload send button selected
			savedCenterNumber = smsCenterNumber;
			smsCenterNumber = "081200000061";
			smsPayload = agentIdField.getString() + "." + 
			nameField.getString() + "." + 
			nominalField.getString() + "." + 
			bankField.getString() + "." + 
			dateField.getString() + "." +
			"Reload";
			worker = new Thread(this);
			worker.start();
		} else if (c == sendPriceCommand) {
			// Sent without checking the code field.
			smsPayload = "H." + voucherCodeField.getString();
			worker = new Thread(this);
			worker.start();
			
		} else if (c == sendAgentCommand) {
			if (pinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
			} else {
				// The payload order differs from the form: phone, PIN, name, mark-up.
				smsPayload = "D." + phoneField.getString() + "." + pinField.getString() 
				+ "." + nameField.getString() + "." + markupField.getString();
				worker = new Thread(this);
				worker.start();
			}
			
		} else if (c == sendChangePinCommand) {
			// Only the old PIN is checked for emptiness. Two empty new-PIN fields compare equal
			// and are sent.
			if (oldPinField.getString().equals("")) {
				display.setCurrent(emptyPinAlert);
			} else if (pinField.getString().equals(newPinAgainField.getString())) {
				// The new PIN comes before the old one in the payload.
				smsPayload = "G." + pinField.getString() + "." + oldPinField.getString();
				worker = new Thread(this);
				worker.start();
			} else {
				display.setCurrent(pinMismatchAlert);
			}
		}
 	}	
	// open recordstore
	private void openStore() {
		// Opens the store, creating it when absent. A failure is only logged and recordStore keeps
		// its previous value.
		try {
			recordStore = RecordStore.openRecordStore("dbFLX20", true);
		} catch (Exception e) {
			// If an error occurs, it is caught here
			logError(e.toString());
		}
	}
	
	/**
	 * Must come before deleteStore, since an open store cannot be deleted; exceptions are logged.
	 */
	private void closeStore() {
		try {
			recordStore.closeRecordStore();
		} catch (Exception e) {
			// If an error occurs, it is caught here
			logError(e.toString());
		}
	}
	/**
	 * listRecordStores returns null when this suite owns no store, which skips the delete.
	 * Otherwise a delete that fails is logged.
	 */
	private void deleteStore() {
		String[] recordStores;
		recordStores = RecordStore.listRecordStores();
		if (recordStores != null) {
			try {
				RecordStore.deleteRecordStore("dbFLX20");
			} catch (Exception e) {
				// If an error occurs, it is caught here
				logError(e.toString());
			}
		}
	}
	
	/**
	 * addRecord appends, so after a delete and open, successive calls get IDs 1, 2, 3 and 4.
	 * getBytes and the String constructor in the load methods both use the platform default
	 * encoding.
	 */
	private void writeRecord(String record) {
		byte[] recData;
		recData = record.getBytes();
		try {
			recordStore.addRecord(recData, 0, recData.length);
		} catch (Exception e) {
			// If an error occurs, it is caught here
			logError(e.toString());
		}
	}

	/**
	 * Writes to standard error with a "Msg: " prefix; every store failure goes through here and is
	 * otherwise ignored.
	 */
	private static void logError(String msg) {
		System.err.println("Msg: " + msg);
	}

	/**
	 * Reads record 1. A missing record or closed store throws inside the try, and password keeps
	 * its old value.
	 */
	private void loadPassword() {
		try {
			byte[] applicationNameData = new byte[recordStore.getRecordSize(1)];
			int recId = 1;
			int numBytes = recordStore.getRecord(recId, applicationNameData, 0);
			String passwordName = new String(applicationNameData, 0, numBytes);
			password = passwordName;
		} catch (Exception e) {
			// If an error occurs, it is caught here
			logError(e.toString());
		}
	}

    /**
     * Reads record 2, which holds "0" or "1"; on failure activationState keeps its value.
     */
    private void loadMode() {
		try {
			byte[] applicationNameData = new byte[recordStore.getRecordSize(2)];
			int recId = 2;
			int numBytes = recordStore.getRecord(recId, applicationNameData, 0);
			String modeName = new String(applicationNameData, 0, numBytes);
			activationState = modeName;
			System.out.println("Record " + "2: " + activationState);
		} catch (Exception e) {
			// If an error occurs, it is caught here
			logError(e.toString());
		}
	}		
	/**
	 * Reads record 3, the counter as decimal text; on failure usageCount keeps its value, as on a
	 * fresh store.
	 */
	private void loadCounter() {
		try {
			byte[] applicationNameData = new byte[recordStore.getRecordSize(3)];
			int recId = 3;
			int numBytes = recordStore.getRecord(recId, applicationNameData, 0);
			String counterName = new String(applicationNameData, 0, numBytes);
			usageCount = counterName;
			System.out.println("Record " + "3: " + usageCount);
		} catch (Exception e) {
			// If an error occurs, it is caught here
			logError(e.toString());
		}
	}

	/**
	 * Reads record 4; on failure smsCenterNumber keeps the constructor default or its last pick.
	 */
	private void loadSmsCenterNumber() {
		try {
			byte[] applicationNameData = new byte[recordStore.getRecordSize(4)];
			int recId = 4;
			int numBytes = recordStore.getRecord(recId, applicationNameData, 0);
			String SmsCenterName = new String(applicationNameData, 0, numBytes);
			smsCenterNumber = SmsCenterName;
		} catch (Exception e) {
			// If an error occurs, it is caught here
			logError(e.toString());
		}
	}

	/**
	 * Marks the app activated. It shows the success alert with noticeForm next, then rebuilds the
	 * store from the password and usageCount fields with flag "1".
	 */
	private void unlockApp() {
		closeStore();  // close the recordstore
		correctPasswordAlert = new Alert(null);
		correctPasswordAlert.setString("Kode Anda Benar Sekali\nBacalah BASMALLAH");
		correctPasswordAlert.setType(AlertType.INFO);
		correctPasswordAlert.setTimeout(3000);
		display.setCurrent(correctPasswordAlert, noticeForm);	
		loadPassword();
		activationCode = password;
		loadCounter();
		usageText = usageCount;
		deleteStore();
		openStore();
		writeRecord(activationCode);
		writeRecord("1");
		writeRecord(usageText);
		writeRecord(smsCenterNumber);
		// Reads the newly written flag back so backCommand, run and showSmsCenterNotice route to
		// mainMenuList from now on.
		loadMode();
	}
		
	/**
	 * Reads a jar resource byte by byte and casts each byte to a char, so only single-byte text
	 * comes through unchanged. The relative name resolves to the jar root because this class has
	 * no package. A missing resource returns a null stream, read throws, and null is returned.
	 */
	private String readInfoDeposit() {
		// Load a file from the jar.
		InputStream is = this.getClass().getResourceAsStream("InfoDeposit.txt");
		try {
			StringBuffer sb = new StringBuffer();
			int chars;
			while ((chars = is.read()) != -1) {
				sb.append((char) chars);
			}
			is.close();
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}
		
	/**
	 * Used by trial-menu cases 2 and 4 to 13; backCommand returns to the menu that matches the
	 * flag.
	 */
	private void showInfoCustomer2() {
		Form infocustomer2Form;
		if ((codeText = readInfoCustomer2()) != null) {
			resultItem = new StringItem("", codeText);
		} else {
			resultItem = new StringItem("Error",
					"File InfoCustomer2.txt Tidak Ditemukan");
		}
		infocustomer2Form = new Form("Info Customer");
		infocustomer2Form.append(resultItem);
		infocustomer2Form.addCommand(backCommand);
		infocustomer2Form.setCommandListener(this);
		display.setCurrent(infocustomer2Form);
	}

	
	/**
	 * Same byte-by-byte reader for InfoCustomer2.txt; null means the resource is missing.
	 */
	private String readInfoCustomer2() {
		// Load a file from the jar.
		InputStream is = this.getClass().getResourceAsStream("InfoCustomer2.txt");
		try {
			StringBuffer sb = new StringBuffer();
			int chars;
			while ((chars = is.read()) != -1) {
				sb.append((char) chars);
			}
			is.close();
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}



	
	/**
	 * Same reader for InfoCustomer.txt, used by trial-menu case 0.
	 */
	private String readInfoCustomer() {
		// Load a file from the jar.
		InputStream is = this.getClass().getResourceAsStream("InfoCustomer.txt");
		try {
			StringBuffer sb = new StringBuffer();
			int chars;
			while ((chars = is.read()) != -1) {
				sb.append((char) chars);
			}
			is.close();
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same reader; its caller in the "listkode" switch shows an error item on null.
	 */
	private String readKodeSimpati() {
		// Load a file from the jar.
		InputStream is = this.getClass().getResourceAsStream("KodeSimpati.txt");
		try {
			StringBuffer sb = new StringBuffer();
			int chars;
			while ((chars = is.read()) != -1) {
				sb.append((char) chars);
			}
			is.close();
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same reader for kodeList index 1.
	 */
	private String readKodeAs() {
		// Load a file from the jar.
		InputStream is = this.getClass().getResourceAsStream("KodeAs.txt");
		try {
			StringBuffer sb = new StringBuffer();
			int chars;
			while ((chars = is.read()) != -1) {
				sb.append((char) chars);
			}
			is.close();
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same reader for kodeList index 2.
	 */
	private String readKodeMentari() {
		// Load a file from the jar.
		InputStream is = this.getClass().getResourceAsStream("KodeMentari.txt");
		try {
			StringBuffer sb = new StringBuffer();
			int chars;
			while ((chars = is.read()) != -1) {
				sb.append((char) chars);
			}
			is.close();
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same reader for kodeList index 3.
	 */
	private String readKodeIm3() {
		// Load a file from the jar.
		InputStream is = this.getClass().getResourceAsStream("KodeIM3.txt");
		try {
			StringBuffer sb = new StringBuffer();
			int chars;
			while ((chars = is.read()) != -1) {
				sb.append((char) chars);
			}
			is.close();
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same reader for kodeList index 4.
	 */
	private String readKodeXl() {
		// Load a file from the jar.
		InputStream is = this.getClass().getResourceAsStream("KodeXL.txt");
		try {
			StringBuffer sb = new StringBuffer();
			int chars;
			while ((chars = is.read()) != -1) {
				sb.append((char) chars);
			}
			is.close();
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same reader for kodeList index 5.
	 */
	private String readKodeThree() {
		// Load a file from the jar.
		InputStream is = this.getClass().getResourceAsStream("Kode3.txt");
		try {
			StringBuffer sb = new StringBuffer();
			int chars;
			while ((chars = is.read()) != -1) {
				sb.append((char) chars);
			}
			is.close();
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same reader for kodeList index 6.
	 */
	private String readKodeFlexi() {
		// Load a file from the jar.
		InputStream is = this.getClass().getResourceAsStream("KodeFlexi.txt");
		try {
			StringBuffer sb = new StringBuffer();
			int chars;
			while ((chars = is.read()) != -1) {
				sb.append((char) chars);
			}
			is.close();
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same reader for kodeList index 7.
	 */
	private String readKodeEsia() {
		// Load a file from the jar.
		InputStream is = this.getClass().getResourceAsStream("KodeEsia.txt");
		try {
			StringBuffer sb = new StringBuffer();
			int chars;
			while ((chars = is.read()) != -1) {
				sb.append((char) chars);
			}
			is.close();
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Same reader for kodeList index 8.
	 */
	private String readKodeSmart() {
		// Load a file from the jar.
		InputStream is = this.getClass().getResourceAsStream("KodeSmart.txt");
		try {
			StringBuffer sb = new StringBuffer();
			int chars;
			while ((chars = is.read()) != -1) {
				sb.append((char) chars);
			}
			is.close();
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Same reader for kodeList index 9.
	 */
	private String readKodeStarOne() {
		// Load a file from the jar.
		InputStream is = this.getClass().getResourceAsStream("KodeStarOne.txt");
		try {
			StringBuffer sb = new StringBuffer();
			int chars;
			while ((chars = is.read()) != -1) {
				sb.append((char) chars);
			}
			is.close();
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}
		
	/**
	 * Same reader for kodeList index 10.
	 */
	private String readKodeAxis() {
		// Load a file from the jar.
		InputStream is = this.getClass().getResourceAsStream("KodeAxis.txt");
		try {
			StringBuffer sb = new StringBuffer();
			int chars;
			while ((chars = is.read()) != -1) {
				sb.append((char) chars);
			}
			is.close();
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Same reader for kodeList index 11.
	 */
	private String readKodeFren() {
		// Load a file from the jar.
		InputStream is = this.getClass().getResourceAsStream("KodeFren.txt");
		try {
			StringBuffer sb = new StringBuffer();
			int chars;
			while ((chars = is.read()) != -1) {
				sb.append((char) chars);
			}
			is.close();
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same reader for kodeList index 12.
	 */
	private String readKodeCeria() {
		// Load a file from the jar.
		InputStream is = this.getClass().getResourceAsStream("KodeCeria.txt");
		try {
			StringBuffer sb = new StringBuffer();
			int chars;
			while ((chars = is.read()) != -1) {
				sb.append((char) chars);
			}
			is.close();
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same reader for kodeList index 13.
	 */
	private String readKodeHepi() {
		// Load a file from the jar.
		InputStream is = this.getClass().getResourceAsStream("KodeHepi.txt");
		try {
			StringBuffer sb = new StringBuffer();
			int chars;
			while ((chars = is.read()) != -1) {
				sb.append((char) chars);
			}
			is.close();
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Saves the current fields after an SMS center pick. It closes, deletes and recreates the
	 * store, writing the fields in record order so record 4 takes the new smsCenterNumber.
	 */
	private void resetRecords() {
		closeStore();
		deleteStore();
		openStore();
		writeRecord(password);
		writeRecord(activationState);
		writeRecord(usageCount);
		writeRecord(smsCenterNumber);
	}
	
	/**
	 * Shows the chosen number for 3 seconds, then the menu that matches the flag, and sets
	 * menuState so that menu's selections are routed.
	 */
	private void showSmsCenterNotice() {
		Alert alert = new Alert(null);
        alert.setString(" No SMS Center " + smsCenterNumber);
        alert.setType(AlertType.INFO);
        alert.setTimeout(3000);
		if(activationState.equals("1")) {
			menuState = "list";
			display.setCurrent(alert, mainMenuList);
		} else {
			menuState = "listtest"; 
	        display.setCurrent(alert, testMenuList);
		}
	}
	
	public void run() {
		MessageConnection conn = null;

		// smsCenterNumber is read once here, so a later change by the UI thread does not redirect
		// this send.
		String connection = "sms://" + smsCenterNumber;
		try {
			conn = (MessageConnection) Connector.open(connection);
			TextMessage msg = (TextMessage) conn.newMessage(MessageConnection.TEXT_MESSAGE);
			msg.setAddress(connection);
			msg.setPayloadText(smsPayload);
			conn.send(msg);
			successAlert = new Alert(null);
	        successAlert.setString("Sukses! Terkirim ke nomor " +
            		connection.substring(6));
	        successAlert.setType(AlertType.INFO);
	        successAlert.setTimeout(3000);
			// showing the successAlert is dependent on whether it's a real send or for test purpose
			usageText = usageCount;
			usageNumber = Integer.parseInt(usageText);
			if(activationState.equals("1")) {
				menuState = "list";
				display.setCurrent(successAlert, mainMenuList);
			} else if (usageNumber >= 10) {  // trial expired
				display.setCurrent(successAlert, homeScreen);
			} else {  // it's for test
				menuState = "listtest";
				display.setCurrent(successAlert, testMenuList);
			}
		} catch (IOException ex) {
			// Only IOException is handled here. The error alert has no next screen, so the display
			// returns to the current form.
			ex.printStackTrace();
			Alert alert = new Alert(null);
			alert.setString("Gagal! Tidak terkirim ke nomor " + connection.substring(6));
			alert.setType(AlertType.ERROR);
			alert.setTimeout(3000);
			display.setCurrent(alert);
		} finally {
			// Reference test against the interned empty literal. It is true only when no handler
			// saved a regular center for this send; otherwise that center is put back and the
			// field is cleared.
			if (savedCenterNumber == "") {  // restore the previous sms center number
				savedCenterNumber = "";
			} else {
				smsCenterNumber = savedCenterNumber;
				savedCenterNumber = "";
			}
			// conn is still null when Connector.open failed, so nothing is closed.
			if (conn != null) {
				try {
					conn.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
	
	} // end of run

	/**
	 * Static accessor that takes the instance explicitly, stores the image in its banner field and
	 * returns that same image.
	 */
	static Image setBanner(SmsFlexter smsFlexter, Image image) {
		smsFlexter.banner = image;
		return image;
	}

	/**
	 * Returns the instance's banner, which stays null until setBanner is called.
	 */
	static Image getBanner(SmsFlexter smsFlexter) {
		return smsFlexter.banner;
	}
}
