/*
 * Shows a connector as a swipeable ViewPager with a linked TabLayout and reports the connector's
 * title to the host activity. onAttach must bind the host as ConnectorListener first, because
 * onCreateView calls onConnectorSelected with ConnectorStore's current title while it builds the
 * view. The pages themselves come from ConnectorPagerAdapter.
 */
package com.alsato;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ConnectorFragment extends Fragment
{
	private TabLayout tabLayout;
	ConnectorListener listener;
	
	//определяем обратный вызов
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		try
		{
			// Casting here fails at attach time if the host lacks the interface, rather than later
			// inside onCreateView.
			listener = (ConnectorListener) activity;
		}
		catch (ClassCastException e)
		{
			throw new ClassCastException(activity.toString() + " must implement ConnectorListener");
		}
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		//используем layout
		View v = inflater.inflate(R.layout.pinout_connector, null);
		ViewPager vp = v.findViewById(R.id.pager);
		//используем адаптер для ViewPager
		vp.setAdapter(new ConnectorPagerAdapter(getActivity().getBaseContext()));
		//обратный вызов
		listener.onConnectorSelected(ConnectorStore.getInstance().getTitle());
		
		//устанавливаем обработчик перехода по страницам
		vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			
			@Override
			public void onPageSelected(int position)
			{
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{
			}
			
			@Override
			public void onPageScrollStateChanged(int state)
			{
				// Runs on each scroll-state change. tabLayout is assigned further down in
				// onCreateView, before any user swipe can fire this.
				tabLayout.setScrollPosition(50, 0, false);
				
			}
		});
		
		//подключаем Tablayout для перехода между страницами
		tabLayout = v.findViewById(R.id.tabs);
		tabLayout.setupWithViewPager(vp);
		
		return v;
	}
	
	//интерфейс для callback
	public interface ConnectorListener
	{
		void onConnectorSelected(String title);
	}
	
}
