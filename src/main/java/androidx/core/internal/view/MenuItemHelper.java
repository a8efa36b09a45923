/*
 * Static helpers that pass a tooltip or a content description on to a SupportMenuItem and return
 * the MenuItem that its setter returns.
 */
package androidx.core.internal.view;

import android.view.MenuItem;

public final class MenuItemHelper {
  public static MenuItem setTooltipText(SupportMenuItem item,
      CharSequence tooltipText){
    return item.setTooltipText_2(tooltipText);
  }

  public static MenuItem setContentDescription(SupportMenuItem item,
      CharSequence contentDescription ) {
    return item.setContentDescription_2(contentDescription);
  }
}
