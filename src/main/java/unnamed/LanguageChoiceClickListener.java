/*
 * Handles the pick in the first-start language list. It stores the choice under AppLang, applies
 * it to the main activity and closes the dialog. It then goes on to the preparing dialog or to the
 * background setup, chosen by isDeleted.
 */
package unnamed;

import android.content.DialogInterface;
import android.preference.PreferenceManager;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;

/**
 * The first start's language choice: stores and applies it, then goes on with the start.
 */
public final class LanguageChoiceClickListener implements DialogInterface.OnClickListener
{
	private braneTorBooks books;
	private Boolean isDeleted;

	public LanguageChoiceClickListener(braneTorBooks books, Boolean isDeleted)
	{
		this.books = books;
		this.isDeleted = isDeleted;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// Item indexes are zero-based and stored codes one-based: the second item, which 1, is
		// saved as "2".
		String lang = String.valueOf(which + 1);
		// commit writes synchronously, so the choice is stored before the language is applied.
		PreferenceManager.getDefaultSharedPreferences(books).edit().putString("AppLang", lang).commit();
		AppUtils.applyLanguage(lang, books);
		dialog.dismiss();
		if (isDeleted)
			braneTorBooks.showPreparingDialog(books);
		else
			braneTorBooks.startBackgroundSetup(books);
	}
}
