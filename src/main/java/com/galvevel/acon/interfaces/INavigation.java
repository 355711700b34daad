/*
 * A click callback contract that passes the clicked item's position to the listener.
 */
package com.galvevel.acon.interfaces;

public interface INavigation
{
     void onViewClick(int position);
     void onIconClick(int position);
}
