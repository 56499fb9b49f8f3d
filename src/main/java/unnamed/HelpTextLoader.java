/*
 * Runs twice. The first run, on a background thread, builds the text and posts this same object to
 * Help's handler. The second run finds text set and loads it into the screen.
 */
package unnamed;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.Help;

/**
 * Builds Help's text on its thread, then posts itself to load it on Help's handler.
 */
public final class HelpTextLoader implements Runnable
{
	private final Help help;
	private String text;

	public HelpTextLoader(Help help)
	{
		this.help = help;
	}

	@Override
	public final void run()
	{
		if (text == null)
		{
			text = Help.getText(help);
			Help.getHandler(help).post(this);
		}
		else
			Help.loadContent(help, text);
	}
}
