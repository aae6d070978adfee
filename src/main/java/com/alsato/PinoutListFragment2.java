/*
 * Builds the list of connectors for the chosen group and reports taps to the host. onCreateView
 * maps ConnectorStore's type filter (1 to 8) to a group letter and to a title from the name_group
 * array. It then refills the store's shared filtered list with the connectors whose groups string
 * contains that letter, and shows that list through ConnectorAdapter. A tap sends the entry's id
 * and name to onPinoutSelected, so onAttach must have bound the host as PinoutListener first.
 */
package com.alsato;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

public class PinoutListFragment2 extends Fragment
{
	PinoutListener listener;
	
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		try
		{
			listener = (PinoutListener) activity;
		}
		catch (ClassCastException e)
		{
			throw new ClassCastException(activity.toString() + " must implement PinoutListener");
		}
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.pinout_razdel, null);
		ListView lv = v.findViewById(R.id.listView);
		
		//очищаем список, если он был заполнен ранее
		ConnectorStore.getInstance().getFilteredConnectors().clear();
		//определяем с помощью параметра тип выбранной группы
		String type = "";
		// The title indices do not follow the filter order: 1 maps to 0, 2 to 1, 3 to 7, and 4
		// through 8 map to 2 through 6. A filter outside 1 to 8 leaves type empty and the title
		// unchanged.
		if (ConnectorStore.getInstance().getTypeFilter() == 1)
		{
			type = "a";
			listener.onTitleChanged(getResources().getStringArray(R.array.name_group)[0]);
		}
		
		if (ConnectorStore.getInstance().getTypeFilter() == 2)
		{
			type = "c";
			listener.onTitleChanged(getResources().getStringArray(R.array.name_group)[1]);
		}
		
		if (ConnectorStore.getInstance().getTypeFilter() == 3)
		{
			type = "e";
			listener.onTitleChanged(getResources().getStringArray(R.array.name_group)[7]);
		}
		
		if (ConnectorStore.getInstance().getTypeFilter() == 4)
		{
			type = "v";
			listener.onTitleChanged(getResources().getStringArray(R.array.name_group)[2]);
		}
		
		if (ConnectorStore.getInstance().getTypeFilter() == 5)
		{
			type = "g";
			listener.onTitleChanged(getResources().getStringArray(R.array.name_group)[3]);
		}
		
		if (ConnectorStore.getInstance().getTypeFilter() == 6)
		{
			type = "t";
			listener.onTitleChanged(getResources().getStringArray(R.array.name_group)[4]);
		}
		
		if (ConnectorStore.getInstance().getTypeFilter() == 7)
		{
			type = "p";
			listener.onTitleChanged(getResources().getStringArray(R.array.name_group)[5]);
		}
		
		if (ConnectorStore.getInstance().getTypeFilter() == 8)
		{
			type = "m";
			listener.onTitleChanged(getResources().getStringArray(R.array.name_group)[6]);
		}
		//перебираем коннекторы
		//если попадаем в тип записываем этот коннектор в отфильтрованный список
		for (int i = 0; i < ConnectorStore.getInstance().getConnectors().size(); i++)
		{
			// indexOf must be above zero, so a letter in the first position does not count: groups
			// "-ac" with type "c" gives 2 and is added, while "c..." gives 0 and is skipped. An
			// empty type always gives 0, so nothing is added.
			if (ConnectorStore.getInstance().getConnectors().get(i).getGroups().indexOf(type) > 0)
			{
				ConnectorStore.getInstance().getFilteredConnectors().add(ConnectorStore.getInstance().getConnectors().get(i));
			}
		}
		//используем адаптер
		lv.setAdapter(new ConnectorAdapter(getActivity(), ConnectorStore.getInstance().getFilteredConnectors()));
		//определяем обработчик кликов на являющийся элементом списка
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			
			// position indexes the same filtered list the adapter displays, so the reported id and
			// name belong to the tapped row.
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				//определяем с помощью listener callback
				listener.onPinoutSelected(ConnectorStore.getInstance().getFilteredConnectors().get(position).getId(), ConnectorStore.getInstance().getFilteredConnectors().get(position).getName());
			}
		});
		//скролл в на самый вверх
		lv.smoothScrollToPosition(0);
		
		return v;
	}
	
	//загоняем в интерфейс параметры
	public interface PinoutListener
	{
		void onPinoutSelected(int id, String name);
		
		void onTitleChanged(String titleText);
	}
	
}
