/*
 * Shows the group menu as eight tappable layouts and turns each tap into a fixed group number,
 * passed to the host through GroupListener.onGroupSelected. onAttach binds the host activity as
 * the listener, so every click handler built in onCreateView relies on it having run first. The
 * numbers are audio 1, computer 2, misc 3, video 4, game 5, network 6, power 7 and car 8, the same
 * values PinoutListFragment2 tests getTypeFilter against.
 */
package com.alsato;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class GroupFragment extends Fragment
{
	//задаем переменные для кнопок
	RelativeLayout carLayout;
	RelativeLayout audioLayout;
	RelativeLayout videoLayout;
	RelativeLayout miscLayout;
	RelativeLayout computerLayout;
	RelativeLayout gameLayout;
	RelativeLayout networkLayout;
	RelativeLayout powerLayout;
	/**
	 * Set in onAttach and null until then, so the click handlers depend on the fragment being
	 * attached.
	 */
	GroupListener listener;
	
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		try
		{
			listener = (GroupListener) activity;
		}
		catch (ClassCastException e)
		{
			throw new ClassCastException(activity.toString() + " must implement GroupListener");
		}
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		//устанавливаем layout
		View v = inflater.inflate(R.layout.pinout_group, null);
		//Определяем обработчики событий
		audioLayout = v.findViewById(R.id.rlAudio);
		// Each layout sends a hard-coded number. Keep the numbers distinct, because a receiver can
		// tell the groups apart only by this value.
		audioLayout.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View view)
			{
				//вызываем callback обработчик ивента по нажатию на кнопку
				listener.onGroupSelected(1);
			}
		});
		
		computerLayout = v.findViewById(R.id.rlComputer);
		computerLayout.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View view)
			{
				listener.onGroupSelected(2);
				
			}
		});
		
		miscLayout = v.findViewById(R.id.rlMisc);
		miscLayout.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View view)
			{
				listener.onGroupSelected(3);
				
			}
		});
		
		videoLayout = v.findViewById(R.id.rlVideo);
		videoLayout.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View view)
			{
				listener.onGroupSelected(4);
				
			}
		});
		
		gameLayout = v.findViewById(R.id.rlGame);
		gameLayout.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View view)
			{
				listener.onGroupSelected(5);
				
			}
		});
		
		networkLayout = v.findViewById(R.id.rlNetwork);
		networkLayout.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View view)
			{
				listener.onGroupSelected(6);
				
			}
		});
		
		powerLayout = v.findViewById(R.id.rlPower);
		powerLayout.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View view)
			{
				listener.onGroupSelected(7);
				
			}
		});
		
		// Car is wired last and sends 8, so the numbers follow the order of these calls, not the
		// order of the field declarations.
		carLayout = v.findViewById(R.id.rlCar);
		carLayout.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View view)
			{
				listener.onGroupSelected(8);
				
			}
		});
		
		// The view was inflated with a null root, so the XML root's layout params are not resolved
		// against container.
		return v;
	}
	
	//интерфейс для передачи значения
	public interface GroupListener
	{
		void onGroupSelected(int groupType);
	}
	
}
