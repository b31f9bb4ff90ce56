/*
 * Robolectric tests of MainActivity on a staged device: the stub documents provider serves this
 * machine's external storage, and two game packages get asset folders and launcher activities. A
 * first start opens the folder picker, and answerPicker answers it with a tree URI. The grant is
 * kept in the "sp" preferences, so a second start runs with it. Switches either unzip an asset
 * into both games on a timer thread behind a progress dialog or delete two marker files, and two
 * buttons launch the games.
 */
package com.green.ragdit.bkop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.widget.Switch;

import com.android.externalstorage.ExternalStorageProvider;
import com.android.externalstorage.ShadowDocumentsResolver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDocumentsResolver.class)
public class MainActivityTest {
	
	/**
	 * Must match the authority registered in setUp and the one in the URIs the activity builds, as
	 * the expected URIs below show.
	 */
	private static final String AUTHORITY = "com.android.externalstorage.documents";
	private static final String[] GAMES = {"com.dts.freefiremax", "com.dts.freefireth"};
	private static final String ANDROID = "files/contentcache/Compulsory/android/";
	
	/**
	 * Robolectric's external storage folder, the same one the stub provider serves as root
	 * primary, so files written through the provider show up here.
	 */
	private final File data = new File(Environment.getExternalStorageDirectory(), "Android/data");
	
	/** The device's parts: the documents provider, the two games with their folders and launchers. */
	@Before
	public void setUp() {
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		ProviderInfo provider = new ProviderInfo();
		provider.authority = AUTHORITY;
		provider.name = ExternalStorageProvider.class.getName();
		provider.packageName = "com.android.externalstorage";
		provider.exported = true;
		provider.grantUriPermissions = true;
		provider.readPermission = provider.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
		pm.addOrUpdateProvider(provider);
		// DocumentsContract looks providers up by this filter when it checks whether a URI belongs
		// to a documents provider.
		pm.addIntentFilterForProvider(new ComponentName(provider.packageName, provider.name),
				new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
		for (String game : GAMES) {
			// mkdirs builds the whole chain down to config and returns false if it is already
			// there, so this also checks that each test starts from empty storage.
			assertTrue(android(game, "gameassetbundles/config").mkdirs());
			ComponentName launcher = new ComponentName(game, game + ".Launcher");
			pm.addActivityIfNotPresent(launcher);
			// getLaunchIntentForPackage resolves an activity with MAIN and LAUNCHER, so the game
			// buttons find something to start.
			IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
			filter.addCategory(Intent.CATEGORY_LAUNCHER);
			pm.addIntentFilterForActivity(launcher, filter);
		}
	}
	
	/** A file or folder below a game's .../files/contentcache/Compulsory/android/. */
	private File android(String _game, String _path) {
		return new File(data, _game + "/" + ANDROID + _path);
	}
	
	private MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}
	
	/** Answers the folder picker that the activity opened with the tree of primary:{@code documentId}. */
	private void answerPicker(MainActivity _activity, int _resultCode, String _documentId) {
		// Pops the picker request, so this throws a NullPointerException if the activity asked for
		// no folder.
		Intent picker = shadowOf(_activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
		Intent answer = new Intent().setData(DocumentsContract.buildTreeDocumentUri(AUTHORITY, _documentId))
				.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
						| Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
		shadowOf(_activity).receiveResult(picker, _resultCode, answer);
	}
	
	private MainActivity startGranted() {
		// The second start reads the saved grant and, as the first test shows, opens no picker.
		answerPicker(start(), Activity.RESULT_OK, "primary:Android/data");
		return start();
	}
	
	/** Waits, without running the main thread, until an apply reaches the zip's last file; then runs the main thread until its dialog closes. */
	private void awaitApply(ProgressDialog _dialog) throws InterruptedException {
		File last = android(GAMES[1], "gameassetbundles/config/folder2/sub/file4.txt");
		// Up to 100 sleeps of 100 ms, about 10 seconds; the main looper stays paused, so the
		// dialog cannot close yet.
		for (int wait = 0; wait < 100 && !last.exists(); wait++) {
			Thread.sleep(100);
		}
		assertTrue(last.exists());
		for (int wait = 0; wait < 100 && _dialog.isShowing(); wait++) {
			// Runs the work that was posted to the main thread, which is expected to close the
			// dialog.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		assertFalse(_dialog.isShowing());
	}
	
	private SharedPreferences prefs() {
		// The preferences file where the activity keeps FOLDER_URI and DIRECT_FOLDER_URI.
		return RuntimeEnvironment.getApplication().getSharedPreferences("sp", Activity.MODE_PRIVATE);
	}
	
	@Test
	public void start_asksForFolderOnlyUntilOneIsGranted() {
		MainActivity activity = start();
		Intent picker = shadowOf(activity).peekNextStartedActivityForResult().intent;
		// The picker starts at document Android/data inside a tree rooted at Android.
		assertEquals(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid/document/primary%3AAndroid%2Fdata"),
				picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI));
		answerPicker(activity, Activity.RESULT_OK, "primary:Android/data");
		assertNull(shadowOf(start()).getNextStartedActivityForResult());
	}
	
	@Test
	public void folderGrant_savesUris() {
		answerPicker(start(), Activity.RESULT_OK, "primary:Android/data");
		assertEquals("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata", prefs().getString("FOLDER_URI", ""));
		// The direct URI is the tree's document URI for the granted id plus a trailing slash,
		// encoded as %2F.
		assertEquals("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2F",
				prefs().getString("DIRECT_FOLDER_URI", ""));
		// The activity's test.file probe must be gone again after the grant.
		assertFalse(new File(data, "test.file").exists());
	}
	
	@Test
	public void folderGrant_refusesRootAndCancel() {
		MainActivity activity = start();
		answerPicker(activity, Activity.RESULT_OK, "primary:");
		// Shows the posted toast before its text is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("can't use root folder please choose another", ShadowToast.getTextOfLatestToast());
		// A null default tells a missing key apart from a saved empty string.
		assertNull(prefs().getString("FOLDER_URI", null));
		answerPicker(activity, Activity.RESULT_CANCELED, "primary:Android/data");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("please give me permission", ShadowToast.getTextOfLatestToast());
		// Cancelling the picker finishes the activity as well as showing the toast.
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void apply_unzipsAssetIntoBothGames() throws Exception {
		MainActivity activity = startGranted();
		File stale = android(GAMES[1], "gameassetbundles/config/file1.txt");
		// A file of 100 zero bytes is already in place; the byte comparison below needs each
		// unzipped file to equal its entry exactly, so leftover bytes would fail it.
		Files.write(stale.toPath(), new byte[100]);
		// One of the zip's folders is there already, without its file.
		assertTrue(android(GAMES[0], "gameassetbundles/config/folder").mkdir());
		((Switch) activity.findViewById(R.id.switch1)).setChecked(true);
		// Turning the switch on shows the progress dialog at once, before the unzip thread
		// finishes.
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The unzip runs on the timer's thread: its files are written before it hands on to the main thread.
		awaitApply(dialog);
		int entries = 0;
		// Reads the asset itself and compares each file entry with the copies in both games'
		// config folders.
		try (InputStream zip = activity.getAssets().open("😎APPLY😎"); ZipInputStream entriesIn = new ZipInputStream(zip)) {
			for (ZipEntry entry; (entry = entriesIn.getNextEntry()) != null; ) {
				if (entry.isDirectory()) {
					continue;
				}
				byte[] bytes = entriesIn.readAllBytes();
				for (String game : GAMES) {
					File file = android(game, "gameassetbundles/config/" + entry.getName());
					assertArrayEquals(entry.getName(), bytes, Files.readAllBytes(file.toPath()));
				}
				entries++;
			}
		}
		// The asset holds exactly four files; if the asset changes, this count and awaitApply's
		// last file must change with it.
		assertEquals(4, entries);
	}
	
	@Test
	public void apply_fillsOneGameWhenTheOtherIsMissing() throws Exception {
		MainActivity activity = startGranted();
		// Renaming the package folder away leaves GAMES[0] missing while its launcher stays
		// registered.
		assertTrue(new File(data, GAMES[0]).renameTo(new File(data, "removed")));
		((Switch) activity.findViewById(R.id.switch9)).setChecked(true);
		awaitApply((ProgressDialog) ShadowDialog.getLatestDialog());
		assertEquals(1, ShadowToast.shownToastCount());
	}
	
	@Test
	public void reset_deletesFileinfoAndVersioninfo() throws Exception {
		MainActivity activity = startGranted();
		for (String game : GAMES) {
			// createNewFile returns false if the file exists, so this also checks that the folders
			// start without these files.
			assertTrue(android(game, "fileinfo").createNewFile());
			assertTrue(android(game, "versioninfo").createNewFile());
		}
		Switch reset = activity.findViewById(R.id.switch12);
		// The deletion is synchronous: the checks follow with no waiting or looper idling.
		reset.setChecked(true);
		for (String game : GAMES) {
			assertFalse(android(game, "fileinfo").exists());
			assertFalse(android(game, "versioninfo").exists());
		}
		// Toggled again with both files gone: each missing file is passed over.
		reset.setChecked(false);
	}
	
	@Test
	public void launch_startsEachGame() {
		MainActivity activity = startGranted();
		// button1 starts GAMES[1] and button2 starts GAMES[0], each through its registered
		// launcher.
		activity.findViewById(R.id.button1).performClick();
		assertEquals(GAMES[1], shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
		activity.findViewById(R.id.button2).performClick();
		assertEquals(GAMES[0], shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
		// Neither game installed: each tap passes over.
		shadowOf(activity).clearNextStartedActivities();
		for (String game : GAMES) {
			// With the launchers gone, no launch intent resolves for either package.
			shadowOf(activity.getPackageManager()).removeActivity(new ComponentName(game, game + ".Launcher"));
		}
		activity.findViewById(R.id.button1).performClick();
		activity.findViewById(R.id.button2).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
