/*
 * Adds one tab per Tab of a Screen to a TabHost and builds each tab's content one tab at a time.
 * Only tab 0 is built directly; startCreateUI receives the static handler and the index of the
 * following tab, and the handler then builds that tab, passing on the next index, until the list
 * is exhausted and finishedCreatingTabs runs. Before each build, the shared scrn.plexObjects is
 * replaced with a copy of that tab's objects, so builds must not overlap. The layout methods
 * recolour the tab indicators, and saveCurrentTabObjects saves the form's data through a
 * placeholder menu button.
 */
package com.eldatec.smart.ui.tab;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.widget.TabHost;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.entity.Tab;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.baseform.FormBuilder;
import com.eldatec.smart.ui.baseform.FormDataHelper;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.components.PlexiceContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TabBuilder 
{
	// Builds the remaining tabs one after another; each finished tab posts the index of the next one
	static Handler handlerForComplete = new Handler(new Handler.Callback() 
	{
		@Override
		public boolean handleMessage(Message msg) 
		{
			
			// msg.obj must be a HashMap whose "next" entry parses as an int, or this throws.
			HashMap data= (HashMap) msg.obj;
			int nextTab = Integer.parseInt(data.get("next").toString());
			
			// The tab built now reports the index after it. With 3 tabs, the message next=1 builds
			// tab 1 and passes 2, next=2 builds tab 2 and passes 3, and next=3 equals the size, so
			// building finishes.
			int newNestxt = (nextTab+1);
			Screen scrn = AppData.getInstance().mainActivity.formForProject.formBuilder.scrn;
			List<Tab> tabs = AppData.getInstance().mainActivity.formForProject.formBuilder.scrn.getPlexTabs();
			
			if(nextTab!=tabs.size())
			{
				Tab  t = tabs.get(nextTab);
				PlexiceContainer panl = new PlexiceContainer(AppData.
						getInstance().mainActivity.formForProject.getContext());
				// ArrayList.clone is a shallow copy, so the builder gets its own list while the
				// Tab keeps its original one.
				scrn.plexObjects = (ArrayList) t.getPlexObjects().clone();
				AppData.getInstance().mainActivity.formForProject.formBuilder.
				startCreateUI(panl, handlerForComplete, newNestxt);
				AppData.getInstance().mainActivity.formForProject.formBuilder.scrn.getPlexTabs().get(nextTab).setPanel(panl);
			}
			else
			{
				AppData.getInstance().mainActivity.formForProject.formBuilder.finishedCreatingTabs();
			}
			// Returning false lets the Handler's own handleMessage run after this callback.
			return false;
		}
	});
	
	public static void setTabHostLayout(TabHost tabHost)
	{
		for(int i=0;i<tabHost.getTabWidget().getChildCount();i++)
		{
			tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
			 // Layout params are in pixels, so every indicator is 90 px high regardless of screen
			 // density.
			 tabHost.getTabWidget().getChildAt(i).getLayoutParams().height=90;
		}
		// Assumes the tab host has at least one tab, since the current tab's indicator is looked
		// up by index.
		tabHost.getTabWidget()
		.getChildAt(tabHost.getCurrentTab()).setBackgroundColor(Color.GRAY); // selected
	}
	/**
	 * Same colouring as setTabHostLayout but leaves heights alone, for use after the selection
	 * changes.
	 */
	public static void setTabHostLayoutOnTabChange(TabHost tabHost)
	{
		for(int i=0;i<tabHost.getTabWidget().getChildCount();i++)
		{
			tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.TRANSPARENT); // unselected
		}
		tabHost.getTabWidget()
		.getChildAt(tabHost.getCurrentTab()).setBackgroundColor(Color.GRAY); // selected
	}

	public static void addTabsToTabHost(TabHost tabhost, FormBuilder fb, Screen scrn, List<String> tabNames)
	{
		try
		{
		for (int i = 0; i < scrn.getPlexTabs().size(); i++)
		{
			Tab  t = scrn.getPlexTabs().get(i);
			tabNames.add(t.getDescription());
			TabHost.TabSpec spec = tabhost.newTabSpec(String.valueOf(i));

			// Only the first tab is built here; passing 1 lets the handler chain build the rest.
			if(i==0)
			{
				PlexiceContainer panl = new PlexiceContainer(fb.baseForm.getContext());
				fb.scrn.plexObjects = (ArrayList) t.getPlexObjects().clone();
				fb.startCreateUI(panl, handlerForComplete,1);
				scrn.getPlexTabs().get(0).setPanel(panl);
			}
			// fb supplies the content for every tab, so FormBuilder must act as the TabHost
			// content factory.
			spec.setContent(fb);
			spec.setIndicator(t.getDescription());
			tabhost.addTab(spec);
		}
		}
		catch (Exception ex)
		{
			// Any exception stops the loop; tabs already added stay, and the error is reported
			// under this label.
			FormDataHelper.setError(ex, "Tab Builder");
		}
	}
	
	public static void saveCurrentTabObjects(BaseForm form)
	{
		getFakeButtonToClick(form);
		form.saveObjData(form.buttonForClick);
	}

	/**
	 * Creates the "MenuBtn" button once per form and reuses it, then marks the form as going back
	 * and stamps the current screen's page number on it before saveObjData receives it.
	 */
	private static void getFakeButtonToClick(BaseForm form) 
	{
		if(form.buttonForClick==null)
		{
			form.buttonForClick = new PlexiceButton(form.getContext(), form.formBuilder.formHeight);  
			form.buttonForClick.type = "MenuBtn";
		}

		form.goingBack = true;
		form.buttonForClick.pageNumber = form.formBuilder.scrn.pageNumber;
	}
	
}
