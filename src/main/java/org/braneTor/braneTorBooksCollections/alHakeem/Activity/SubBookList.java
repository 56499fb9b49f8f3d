/*
 * Reuses BookList for the volumes of one set, reading the title and condition from the bookTitle
 * and quary extras. It shows the menu button and keeps a Handler for listener code to reach.
 */
package org.braneTor.braneTorBooksCollections.alHakeem.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import unnamed.ActionPopup;
import unnamed.AppUtils;
import unnamed.SubBookListMenuClickListener;

import org.braneTor.braneTorBooksCollections.alHakeem.R;

/**
 * The volumes of one set, with the screen menu.
 */
public class SubBookList extends BookList
{
	private Handler handler;

	/**
	 * Runs before onCreate, so BookList.onCreate already reads the extras named here.
	 */
	public SubBookList()
	{
		titleKey = "bookTitle";
		conditionKey = "quary";
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Created in onCreate, so it posts to the main thread's looper.
		handler = new Handler();
		View menu = findViewById(R.id.popupMenu);
		menu.setVisibility(View.VISIBLE);
		menu.setOnClickListener(new SubBookListMenuClickListener(this));
	}

	public static SubBookList getActivity(SubBookList list)
	{
		return list;
	}

	public static Handler getHandler(SubBookList list)
	{
		return list.handler;
	}

	public void setPopup(ActionPopup popup)
	{
		AppUtils.fillMenu(this, popup);
	}
}
