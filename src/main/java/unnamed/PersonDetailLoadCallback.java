/*
 * Callback whose onClear reloads the person detail page view by passing the view's own load task
 * to its load method.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.PersonDetailPageView;

public final class PersonDetailLoadCallback
  implements GridClearCallback
{
  private PersonDetailPageView pageView;

  public PersonDetailLoadCallback(PersonDetailPageView pageView)
  {
    this.pageView = pageView;
  }

  @Override
  public final void onClear()
  {
    PersonDetailPageView.load(this.pageView, PersonDetailPageView.getLoadTask(this.pageView));
  }
}
