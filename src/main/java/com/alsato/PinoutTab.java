/*
 * Lists the connector pager's two tabs, each pairing a title string with the same page layout.
 * ConnectorPagerAdapter takes its page count and its titles from these values by ordinal.
 */
package com.alsato;

public enum PinoutTab 
{
    //задаем две вкладки
    RED(R.string.name_tab_connector_1, R.layout.pinout_connector_view),
    BLUE(R.string.name_tab_connector_2, R.layout.pinout_connector_view);
      
    //заголовок вкладки
    private int titleRes;
    //разметка вкладки
    private int layoutRes;
      
      
    PinoutTab(int titleRes, int layoutRes) 
    {
        this.titleRes = titleRes;
        this.layoutRes = layoutRes;
    }
      
    public int getTitleRes() 
    {
        return titleRes;
    }
      
    public int getLayoutRes() 
    {
        return layoutRes;
    }
}
