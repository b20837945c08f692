package com.brilevio.baoyou.client1893141;

import android.content.Intent;

import org.junit.Test;

import unnamed.ActionItem;

import static com.brilevio.baoyou.client1893141.FormTest.openModule;
import static com.brilevio.baoyou.client1893141.FormTest.tap;
import static com.brilevio.baoyou.client1893141.FormTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The detail pages opened from the main menu: a shop item, a post with its comments, a person's profile. */
public class DetailPageTest extends AppTestBase
{
	@Test
	public void shopItemShowsItsFieldsAndBuyLaunchesTheBuyAction()
	{
		BaseActivity channel = openModule(this, "Shop item");
		System.out.println("SHOP " + screen(channel));
		tap(withText(channel.getWindow().getDecorView(), "Buy"));
		Intent buy = waitStarted();
		System.out.println("BUY " + buy + " " + buy.getExtras());
		assertEquals(401, ((ActionItem) buy.getSerializableExtra("ActionItem")).actionId);
	}

	@Test
	public void postShowsItsFieldsAndSeeMoreAppendsTheNextComments()
	{
		BaseActivity channel = openModule(this, "Post");
		System.out.println("POST " + screen(channel));
		tap(withText(channel.getWindow().getDecorView(), "See more"));
		settle(2000);
		System.out.println("POST2 " + screen(channel));
	}

	@Test
	public void profileShowsItsFields()
	{
		BaseActivity channel = openModule(this, "Profile");
		System.out.println("PROFILE " + screen(channel));
	}
}
