package com.alsato;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * One page per PinoutTab constant, but page content is chosen by position, not by the constant.
 */
public class ConnectorPagerAdapter extends PagerAdapter
{
	private Context context;
	
	
	//конструктор
	public ConnectorPagerAdapter(Context context)
	{
		super();
		this.context = context;
	}

	//количество элементов 
	@Override
	public int getCount()
	{
		// Two constants give positions 0 and 1; a third constant would get a page whose WebView
		// loads nothing.
		return PinoutTab.values().length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		// instantiateItem returns the inflated layout itself as the page key, so identity is the
		// match.
		return view == object;
	}

	
	@Override
	//получаем элемент по позиции в ViewPager
	public CharSequence getPageTitle(int position)
	{
		PinoutTab tab = PinoutTab.values()[position];
		return context.getString(tab.getTitleRes());
	}

	@Override
	//метод создает страницу по позиции
	//Object - это объект, представляющий страницу
	public Object instantiateItem(ViewGroup container, int position)
	{
		//получаем ресурс по позиции
		PinoutTab tab = PinoutTab.values()[position];
		//раздуваем разметку
		LayoutInflater inflater = LayoutInflater.from(context);
		// Not attached here; the layout is added to the container below, and destroyItem removes
		// that same view.
		ViewGroup layout = (ViewGroup) inflater.inflate(tab.getLayoutRes(), container, false);
		//подключаем WebView, для отображения текстовых файлов, для пинаута и распиновки
		WebView web = layout.findViewById(R.id.webView);
		web.getSettings().setJavaScriptEnabled(true);
		//установка кодировки
		web.getSettings().setDefaultTextEncodingName("utf-8");
		//для выставления источника в зависимости от позиции и типа (русский или английский)
		if (position == 0)
		{
			// isSimplified picks the _eng folders. The file name is getFilter() plus .html, so a
			// filter of 85 (the connector id) loads 85.html.
			if (ConnectorStore.getInstance().isSimplified())
				web.loadUrl("file:///android_asset/txt/connector_info_eng/" + ConnectorStore.getInstance().getFilter() + ".html");
			else
				web.loadUrl("file:///android_asset/txt/connector_info/" + ConnectorStore.getInstance().getFilter() + ".html");
		}
		
		if (position == 1)
		{
			if (ConnectorStore.getInstance().isSimplified())
				web.loadUrl("file:///android_asset/txt/connector_pinout_eng/" + ConnectorStore.getInstance().getFilter() + ".html");
			else
				web.loadUrl("file:///android_asset/txt/connector_pinout/" + ConnectorStore.getInstance().getFilter() + ".html");
		}
		
		container.addView(layout);
		return layout;
	}

	@Override
	//метод удаляет страницу
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView((View) object);
	}
	
}
