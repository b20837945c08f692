package com.brilevio.baoyou.client1893141;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;

public class R6ProbeTest extends AppTestBase
{
	private Activity module(String name)
	{
		main activity = launch();
		GridView grid = main.getGridView(activity);
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			if (name.equals(((unnamed.ModuleInfo) main.getZidList(activity).modules.get(i)).name))
				grid.performItemClick(null, i, i);
		Intent intent = nextStarted();
		System.out.println("INTENT " + intent);
		Activity a = open(intent);
		settle(3000);
		System.out.println("SCREEN " + name + ": " + screen(a));
		return a;
	}

	@Test
	public void probe()
	{
		for (String n : new String[] {"Shop item", "Post", "Profile", "Feedback"})
		{
			try
			{
				module(n);
			}
			catch (Throwable t)
			{
				t.printStackTrace(System.out);
			}
		}
	}
}
