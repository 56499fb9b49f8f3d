/*
 * Serves as the app's main screen, where each click handler either opens a book list, a
 * multi-volume list or a book's contents, or starts a background job. onCreate runs in a fixed
 * order: a self-check that can close the process, then preparing the books folder, applying the
 * stored language and inflating the layout. It then chooses one startup path (language prompt,
 * search-book cleanup or the startup thread), copies any missing databases and wires the click
 * listeners. The listeners and worker threads call back into the public static helpers, which
 * share the static progress dialog and UI handler. Navigation goes through a popup menu, and exit
 * is confirmed while downloads are queued.
 */
package org.braneTor.braneTorBooksCollections.alHakeem.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import java.io.File;
import java.lang.reflect.Field;

import org.braneTor.braneTorBooksCollections.alHakeem.R;

import unnamed.DownloadBooksClickListener;
import unnamed.VersionClickListener;
import unnamed.BookButton1ClickListener;
import unnamed.PopupMenuItem;
import unnamed.BookmarkState;
import unnamed.DownloadState;
import unnamed.BookStatus;
import unnamed.PopupMenuClickListener;
import unnamed.BookButton2ClickListener;
import unnamed.BookButton3ClickListener;
import unnamed.BookButton4ClickListener;
import unnamed.BookButton5ClickListener;
import unnamed.AppUtils;
import unnamed.BookButton6ClickListener;
import unnamed.BookButton7ClickListener;
import unnamed.BookButton8ClickListener;
import unnamed.ActionPopup;
import unnamed.Books5067ClickListener;
import unnamed.Books5044ClickListener;
import unnamed.Books5066ClickListener;
import unnamed.ShowActivityClickListener;
import unnamed.BookButton12ClickListener;
import unnamed.BookButton13ClickListener;
import unnamed.BookButton14ClickListener;
import unnamed.BookButton15ClickListener;
import unnamed.AppIntegrity;
import unnamed.MenuFonts;
import unnamed.OpenBookRunnable;
import unnamed.CancelProgressClickListener;
import unnamed.SearchTypeClickListener;
import unnamed.ConfirmMenuExitClickListener;
import unnamed.PopupItemClickListener;
import unnamed.NumberFormatter;
import unnamed.LanguageChoiceClickListener;
import unnamed.SearchBookCleanupThread;
import unnamed.StartupThread;

public class braneTorBooks extends Activity {
	/**
	 * Menu item ids: populatePopupMenu tags each entry with one of these and onPopupItemSelected
	 * compares the chosen id against the same constants, so the two must stay in step.
	 */
	private final int menuLibrary=0;
	private final int menuSearch=1;
	private final int menuDownloads=2;
	private final int menuBookmarks=3;
	private final int menuSettings=4;
	private final int menuExit=6;

	/**
	 * Always equals this once onCreate runs; the static helpers reach the instance's context
	 * through this field.
	 */
	private braneTorBooks activity;

	private SharedPreferences prefs;
	
	private Button downloadButton;
	public  Button versionButton;
	/**
	 * Built in onCreate with a non-cancelable wait message.
	 */
	static private ProgressDialog waitDialog;
	/**
	 * Shared across instances: showProgressDialog replaces it, and other classes read it through
	 * getProgressDialog.
	 */
	private static ProgressDialog progressDialog; 
	/**
	 * Created in onCreate on the UI thread, so work posted to it from worker threads runs on that
	 * thread.
	 */
	private static Handler handler;
	
	private ScrollView categoryScroll;

	private ImageButton popupMenuButton;

	private ImageButton bookButton1;
	private ImageButton bookButton2;
	private ImageButton bookButton3;
	private ImageButton bookButton4;
	private ImageButton bookButton5;
	private ImageButton bookButton6;
	private ImageButton bookButton7;
	private ImageButton bookButton8;
	private ImageButton bookButton9;
	private ImageButton bookButton10;
	private ImageButton bookButton11;
	private ImageButton bookButton12;
	private ImageButton bookButton13;
	private ImageButton bookButton14;
	private ImageButton bookButton15;

	private ImageView footerImage;
	
	private Typeface typeface;
	
   /**
    * Time of the last back press that showed the exit toast; -1 means no such press yet.
    */
   private long lastBackPressTime = -1;
   private Toast exitToast = null;
   
	// builds a string from the encoded byte table; each step subtracts a table entry and 2
	static private String decodeString(int val1, int val2, int val3) {
		// Each argument moves one starting value linearly; for example, val1 = val2 = val3 = 1
		// gives size 5, key 97 and index 3.
		int size = 34 - val2 * 29;
		int key = 102 - val3 * 5;
		int index = 7 - val1 * 4;
		byte[] chars = new byte[size];
		int i=0;
		// Loops until size bytes are written, so size must be at least 1 and index plus size - 1
		// must stay within the table.
		while(true) {
			chars[i] = (byte)key;
			// Uses the deprecated String(byte[], int hibyte) constructor, so each byte becomes one
			// char with a zero high byte.
			if (i == size-1) return new String(chars, 0);
			key = key - encodedStrings[index++];
			i++;
			key = key - 2;
		}
	}
	
	private static final byte[] encodedStrings = {71,-120,-73,-8,9,-8,-14,-15,8,-16,1,4,3,52,-55,-14,-1,-8,13,-11,-8,68,-68,1,61,-21,-49,-2,2,1,4,0,-21,9,-8,-1,35,-39,6,-11};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// exit unless the integrity check passes and bit 2 of the looked-up int field is clear
		if(AppIntegrity.check(this)==0){
			final ApplicationInfo applicationInfo = getApplicationInfo();
			try {
				final byte first = encodedStrings[31];
				final Class<?> lookedUpClass = Class.forName(decodeString(first, first, encodedStrings[10]));
				final byte second = encodedStrings[10];
				final Field lookedUpField = lookedUpClass.getField(decodeString(second, second, encodedStrings[31]));
				final int fieldValue = lookedUpField.getInt(applicationInfo);
				// Integer.decode parses the hex text to the mask value 2, which is tested against
				// the reflected field.
				boolean flagSet = (fieldValue & Integer.decode("0x00000002")) != 0;
				if(flagSet){
					// finish() alone would let the rest of onCreate run, so System.exit(0) stops
					// the process at once.
					finish();
					System.exit(0);
				}
				
			} catch (Exception e) {
				// sneakyThrow always throws, and the throw keyword here only lets the compiler
				// treat this branch as ending the method.
				throw sneakyThrow(e);
			}
		}
		else{
			finish();
			System.exit(0);
		}

		activity = this;
		
		// The books folder sits under the external storage root, and the static path is shared
		// with the other classes through AppUtils.
		AppUtils.booksPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/alHakeemLibrary/Books/";

		File baseFolder = new File(AppUtils.booksPath);
		// Creates the folder, with any missing parents, on first run or after it was removed.
		if (!baseFolder.isDirectory())
			baseFolder.mkdirs();

		AppUtils.localBooks = AppUtils.loadLocalBooks(activity);
		AppUtils.textSizes[2] = 28;
		
		typeface = Typeface.createFromAsset(this.getAssets(), "fonts/" + AppUtils.fontName);		
		
		// "0" means no language has been chosen yet. Any other stored value is applied here,
		// before super.onCreate and setContentView.
		if(!(PreferenceManager.getDefaultSharedPreferences(activity).getString("AppLang","0").equals("0"))){
			AppUtils.applyLanguage(PreferenceManager.getDefaultSharedPreferences(activity).getString("AppLang","1"),activity);			
		} 
		
		super.onCreate(savedInstanceState);		
	    setContentView(R.layout.main);
	    
	    ImageView imageLogo=(ImageView)findViewById(R.id.imgiShia);
	    imageLogo.setOnClickListener(new ShowActivityClickListener(this));

	    // Must exist before any worker thread started below can fetch it through getHandler.
	    handler = new Handler();

		waitDialog = new ProgressDialog(activity);
		waitDialog.setMessage(getString(R.string.PlzWait));
		waitDialog.setCancelable(false);
		
		categoryScroll = (ScrollView)findViewById(R.id.scrollViewCat);
		footerImage = (ImageView)findViewById(R.id.footer);
		versionButton = (Button)findViewById(R.id.btnVer);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(activity) ;
		
		// Read before the branch because both the language prompt's listener and the cleanup path
		// depend on it.
		Boolean isDeleted = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isDeletedSearchBook",false);
		// Chooses one of three paths: with no language stored, show a non-cancelable language
		// picker; else if a search-book cleanup is pending, show a spinner while
		// SearchBookCleanupThread runs; otherwise run StartupThread.
		if (PreferenceManager.getDefaultSharedPreferences(activity).getString("AppLang","0").equals("0")){
			String[] languageParams = getResources().getStringArray(R.array.InterfaceLangValue);
			
			AlertDialog.Builder alert = new AlertDialog.Builder(activity);

			alert.setTitle(getString(R.string.PlzSelectLanguage));
			alert.setCancelable(false);
			alert.setSingleChoiceItems(languageParams, -1, new LanguageChoiceClickListener(this,isDeleted));
			alert.create().show();		
			
			} else  if (isDeleted) {
				ProgressDialog dialog = new ProgressDialog(activity);
				dialog.setMessage(activity.getString(R.string.PreparingApp));
				dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				dialog.setCancelable(false);
				dialog.show();

				new SearchBookCleanupThread(this,dialog).start();
			
			} else {
				String firstRunStarter = "true";
				
				// When the intent carries no extras, getExtras() returns null and the exception is
				// swallowed, leaving the default "true".
				try {firstRunStarter = getIntent().getExtras().getString("FirsRun");} catch (Exception e) {}
				
				// Only a relaunch from onActivityResult passes "false", which skips StartupThread
				// on that launch.
				if (firstRunStarter.equals("false")==false) {
					new StartupThread(this).start();
				}

			}
		
		// All database setup shares one try block. A failure in any copy skips the remaining
		// copies and the version label; the app says so and closes.
		try {
			AppUtils.init();
			
			if(AppUtils.hasDatabase("1")==false) {
				// Each database is copied only when absent, so existing data is kept between
				// launches.
				AppUtils.copyDatabase(activity,AppUtils.libraryDatabase);
				}
			
			if(AppUtils.hasDatabase("0")==false) {
				AppUtils.copyDatabase(activity,AppUtils.mainDatabase);
				// A freshly copied main database resets the stored local version to 1.
				Editor edit = prefs.edit();
				edit.putFloat("LocalVer", 1);
				edit.commit();
				}
			
			if(AppUtils.hasDatabase("2")==false){
				AppUtils.copyDatabase(activity,BookmarkState.bookmarksDatabase);
			}
			
			float localVer = prefs.getFloat("LocalVer",1);		
			float lastVer = prefs.getFloat("LastVer",1.1f);
			
			versionButton.setText("dv "+localVer);
			// With the defaults and a fresh copy, LocalVer 1 differs from LastVer 1.1, so the
			// label shows "dv 1.0" in red until the stored values match.
			if (localVer != lastVer)
				versionButton.setTextColor(Color.RED);
			else versionButton.setTextColor(Color.WHITE);
						
		} catch (Exception e) {
			Toast.makeText(activity, R.string.CopyFailed, Toast.LENGTH_LONG).show();
			// finish() does not return from onCreate, so the listener wiring below still runs.
			finish();
		}
		
		downloadButton = (Button)findViewById(R.id.imgBtnDownBook);
		downloadButton.setOnClickListener(new DownloadBooksClickListener(this));
		
		versionButton.setOnClickListener(new VersionClickListener(this));		
		
		// Each book button gets its own listener; the listeners receive this activity and call
		// back into the static helpers.
		bookButton1 = (ImageButton)findViewById(R.id.imgBtn_book_1);
		bookButton1.setOnClickListener( new BookButton1ClickListener(this));
	    bookButton2 = (ImageButton)findViewById(R.id.imgBtn_book_2);
	    bookButton2.setOnClickListener( new BookButton2ClickListener(this));
		bookButton3 = (ImageButton)findViewById(R.id.imgBtn_book_3);
		bookButton3.setOnClickListener( new BookButton3ClickListener(this));
		bookButton4 = (ImageButton)findViewById(R.id.imgBtn_book_4);
		bookButton4.setOnClickListener( new BookButton4ClickListener(this));
		bookButton5 = (ImageButton)findViewById(R.id.imgBtn_book_5);
		bookButton5.setOnClickListener( new BookButton5ClickListener(this));
		bookButton6 = (ImageButton)findViewById(R.id.imgBtn_book_6);
		bookButton6.setOnClickListener( new BookButton6ClickListener(this));
		bookButton7 = (ImageButton)findViewById(R.id.imgBtn_book_7);
		bookButton7.setOnClickListener( new BookButton7ClickListener(this));
		bookButton8 = (ImageButton)findViewById(R.id.imgBtn_book_8);
		bookButton8.setOnClickListener( new BookButton8ClickListener(this));
		bookButton9 = (ImageButton)findViewById(R.id.imgBtn_book_9);
		bookButton9.setOnClickListener( new Books5067ClickListener(this));
		bookButton10 = (ImageButton)findViewById(R.id.imgBtn_book_10);
		bookButton10.setOnClickListener( new Books5044ClickListener(this));
		bookButton11 = (ImageButton)findViewById(R.id.imgBtn_book_11);
		bookButton11.setOnClickListener( new Books5066ClickListener(this));
		bookButton12 = (ImageButton)findViewById(R.id.imgBtn_book_12);
		bookButton12.setOnClickListener( new BookButton12ClickListener(this));
		bookButton13 = (ImageButton)findViewById(R.id.imgBtn_book_13);
		bookButton13.setOnClickListener( new BookButton13ClickListener(this));
		bookButton14 = (ImageButton)findViewById(R.id.imgBtn_book_14);
		bookButton14.setOnClickListener( new BookButton14ClickListener(this));
		bookButton15 = (ImageButton)findViewById(R.id.imgBtn_book_15);
		bookButton15.setOnClickListener( new BookButton15ClickListener(this));
		
		popupMenuButton = (ImageButton)findViewById(R.id.popupMenu);
		popupMenuButton.setOnClickListener(new PopupMenuClickListener(this));
	}
	
	/**
	 * Shows the same non-cancelable spinner as the cleanup branch of onCreate, for callers outside
	 * the activity such as the language listener.
	 */
	public static void showPreparingDialog(braneTorBooks activity) {
		ProgressDialog dialog = new ProgressDialog(activity.activity);
		dialog.setMessage(activity.activity.getString(R.string.PreparingApp));
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.setCancelable(false);
		dialog.show();

		new SearchBookCleanupThread(activity,dialog).start();
	}

	public static void startBackgroundSetup(braneTorBooks activity) {
		new StartupThread(activity).start();
	}
	
	/**
	 * catID must parse as an int, or parseInt throws NumberFormatException. The "00" test is on
	 * the string, so "00" opens the full list while "0" falls through to the availability check.
	 */
	public static void openCategory(braneTorBooks activity,String catID){
		int categoryID = Integer.parseInt(catID);
		
	    Intent booksActivity; 
		if(catID.equals("00"))
		{
			booksActivity = new Intent(activity.activity,BookList.class);	
				// The extras carry SQL-like condition text; "0=0" holds for every row, so the list
				// is not filtered.
				booksActivity.putExtra("CatCode","0=0");
				booksActivity.putExtra("CatTitle",activity.activity.getString(R.string.BookList));
	        activity.startActivity(booksActivity);
		}
		else if (categoryID == 5050) {
			booksActivity = new Intent(activity.activity,SubBookList.class);
			booksActivity.putExtra("bookTitle", "المحكم في أصول الفقه");
			booksActivity.putExtra("quary", "Books.id >= 5050 and Books.id <= 5055");
			activity.startActivity(booksActivity);
		}
		else if (categoryID == 5086) {
			booksActivity = new Intent(activity.activity,SubBookList.class);
			booksActivity.putExtra("bookTitle", "مصباح المنهاج\u200f");
			booksActivity.putExtra("quary", "Books.id >= 5086 and Books.id <= 5100");
			activity.startActivity(booksActivity);
		}
		else if (categoryID == 5056) {
			booksActivity = new Intent(activity.activity,SubBookList.class);
			booksActivity.putExtra("bookTitle", "التنقيح");
			booksActivity.putExtra("quary", "Books.id >= 5056 and Books.id <= 5061");
			activity.startActivity(booksActivity);
		}
		else if (categoryID == 5047) {
			booksActivity = new Intent(activity.activity,SubBookList.class);
			booksActivity.putExtra("bookTitle", "منهاج الصالحين");
			booksActivity.putExtra("quary", "Books.id >= 5047 and Books.id <= 5049");
			activity.startActivity(booksActivity);
		}
		else if (categoryID == 5042) {
			booksActivity = new Intent(activity.activity,SubBookList.class);
			booksActivity.putExtra("bookTitle", "الكافي في اصول الفقه\u200f");
			booksActivity.putExtra("quary", "Books.id >= 5042 and Books.id <= 5043");
			activity.startActivity(booksActivity);
		}
		else if (categoryID == 5044) {
			booksActivity = new Intent(activity.activity,SubBookList.class);
			booksActivity.putExtra("bookTitle", "في رحاب العقيدة\u200f");
			booksActivity.putExtra("quary", "Books.id >= 5044 and Books.id <= 5046");
			activity.startActivity(booksActivity);	
		}
		else if ((BookStatus.isAvailable(categoryID)) && (!BookStatus.isDownloading(categoryID))) {
			booksActivity = new Intent(activity.activity,BookTOC.class);
			booksActivity.putExtra("bookTitle", AppUtils.getBookTitle(categoryID));
			booksActivity.putExtra("bookID", categoryID);
			activity.startActivity(booksActivity);			
			
		} else new Thread(new OpenBookRunnable(activity, categoryID)).start();
	}
	
	/**
	 * Replaces the shared static dialog on each call; the horizontal style with max 100 lets
	 * callers report progress as a percentage.
	 */
	public static void showProgressDialog(final braneTorBooks activity, String message){
		progressDialog = new ProgressDialog(activity.activity);
		progressDialog.setMessage(message);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setButton(activity.getString(R.string.Cancel), new CancelProgressClickListener(activity));
		progressDialog.setCancelable(false);
		progressDialog.setMax(100);
		progressDialog.show();
		
	}
	
	public static ProgressDialog getProgressDialog(){
		return progressDialog;
		
	}
	
	public static Handler getHandler(){
		return handler;
		
	}

	public static void reloadLibrary(braneTorBooks activity){
		AppUtils.reloadLibrary(activity);     	
    }
	
    public static SharedPreferences getPrefs(braneTorBooks activity) {
		return activity.prefs;
	}
    
    public static braneTorBooks getActivity(braneTorBooks activity) {
		return activity.activity;
	}
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode != 0){
			 finish();
			Intent firstStarterIntent = new Intent(activity,braneTorBooks.class);
			firstStarterIntent.putExtra("FirsRun","false");
		    startActivity(firstStarterIntent);
		}
		
	}

    public void onPopupClicked(View view) {
		new ActionPopup(this).show(view);
	}

	/**
	 * Adds six entries in a fixed order, all in the menu font at the size given by the
	 * menuItem_fontSize dimension.
	 */
	public final void populatePopupMenu(final ActionPopup menu) {
		Resources res = activity.getResources();
		final int textSize = res.getDimensionPixelSize(R.dimen.menuItem_fontSize);
		final Typeface menuFont = MenuFonts.load(activity.getAssets());
		menu.addItem(new PopupMenuItem(menuLibrary, activity.getString(R.string.Library), menuFont, textSize));
		menu.addItem(new PopupMenuItem(menuSearch, activity.getString(R.string.Search), menuFont, textSize));
		menu.addItem(new PopupMenuItem(menuDownloads, activity.getString(R.string.dlg_dlFinishedTitle), menuFont, textSize));
		menu.addItem(new PopupMenuItem(menuBookmarks, activity.getString(R.string.Bookmarks), menuFont, textSize));
		menu.addItem(new PopupMenuItem(menuSettings, activity.getString(R.string.Settings), menuFont, textSize));
		menu.addItem(new PopupMenuItem(menuExit, activity.getString(R.string.Exit), menuFont, textSize));
	}

	/**
	 * Each branch returns after handling its id, and an id that matches none of the constants does
	 * nothing.
	 */
	public final void onPopupItemSelected(int menuId) {
	    Intent newActivity;
		if (menuId == menuLibrary) {
			newActivity = new Intent(activity, BookList.class);
			newActivity.putExtra("CatCode","0=0");
			newActivity.putExtra("CatTitle",activity.getString(R.string.BookList));
			startActivity(newActivity);
			return;
		}
		if (menuId == menuSearch) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			// Offers two search types; SearchTypeClickListener receives the chosen index, 0 or 1.
			CharSequence[] items=new CharSequence[2];
			items[0]=getString(R.string.BookSearch);
			items[1]=getString(R.string.FullTextSearch);
			builder.setItems(items,new SearchTypeClickListener(this));
			builder.show();
			
			return;
		}
		if (menuId == menuDownloads) {
			newActivity = new Intent(activity, Sync.class);
			startActivity(newActivity);
			return;		
		}
		if (menuId == menuBookmarks) {
			newActivity = new Intent(activity, Bookmarks.class);
			startActivity(newActivity);
			return;
		}
		if (menuId == menuSettings) {
			newActivity = new Intent(activity, Settings.class);
			// Request code 0; the reply is handled in onActivityResult.
			startActivityForResult(newActivity,0);
			return;
		}
		if (menuId == menuExit) {			
			// With downloads queued, exit needs confirmation and the dialog shows the queue size
			// in localized digits; with an empty queue the screen closes directly.
			if (DownloadState.downloadQueue.size()>0)
			{
		        new AlertDialog.Builder(this)
		        .setIcon(android.R.drawable.ic_dialog_alert)
		        .setMessage(String.format(getString(R.string.ConfirmExitClearDownloadingList),NumberFormatter.localizeDigits(Integer.toString(DownloadState.downloadQueue.size()))))
		        .setPositiveButton(getString(R.string.Exit), new ConfirmMenuExitClickListener(this))
		        .setNegativeButton(getString(R.string.Cancel), null)
		        .show();			
			} else finish();
		}
	}
	
	@Override
	public void onBackPressed() {
		
		// While downloads are queued, back shows the same confirmation as the menu's Exit item and
		// skips the double-press logic.
		if (DownloadState.downloadQueue.size()>0)
		{
	        new AlertDialog.Builder(this)
	        .setIcon(android.R.drawable.ic_dialog_alert)
	        .setMessage(String.format(getString(R.string.ConfirmExitClearDownloadingList),NumberFormatter.localizeDigits(Integer.toString(DownloadState.downloadQueue.size()))))
	        .setPositiveButton(getString(R.string.Exit), new ConfirmMenuExitClickListener(this))
	        .setNegativeButton(getString(R.string.Cancel), null)
	        .show();			
	        return;
		}

        // Exit needs two presses less than 3000 ms apart. A press at 0 ms shows the toast, and a
        // second press at 2000 ms exits. A second press at 3500 ms shows the toast again and
        // restarts the window.
        if (lastBackPressTime < 0 || System.currentTimeMillis() - lastBackPressTime >= 3000) 
        {
            lastBackPressTime = System.currentTimeMillis();
            
            CharSequence text = getString(R.string.exitToast);
            exitToast = Toast.makeText(activity, text, 5000 );
            exitToast.setGravity(Gravity.BOTTOM, 0, 0);
            exitToast.show();
        }
        else
        {
        	// This branch runs only after the first branch has set lastBackPressTime, which also
        	// set exitToast, so exitToast is never null here.
        	finish();
            exitToast.cancel();
            return;
        }
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware menu key opens the same popup, anchored to the popup button. Returning true
		// consumes the key, and every other key goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			final ActionPopup menu = new ActionPopup(activity,1);
			menu.itemClickListener = new PopupItemClickListener(this);
			populatePopupMenu(menu);
			menu.position = 4;
			menu.show(this.popupMenuButton);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}	

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Because of erasure the cast is unchecked and does nothing at run time, so the original
		// exception propagates unchanged without a throws clause.
		throw (T) thrown;
	}
	
}
