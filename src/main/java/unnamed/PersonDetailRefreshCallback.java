/*
 * Action task whose execute reloads the person detail page view the same way as
 * PersonDetailLoadCallback, passing the view's own load task to load.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback
  implements ActionTask
{
  private PersonDetailPageView pageView;

  public PersonDetailRefreshCallback(PersonDetailPageView pageView)
  {
    this.pageView = pageView;
  }

  @Override
  public final void execute()
  {
    PersonDetailPageView.load(this.pageView, PersonDetailPageView.getLoadTask(this.pageView));
  }
}
