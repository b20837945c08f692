package unnamed;

/**
 * A task a view hands to its activity; BaseActivity runs it when the screen resumes.
 */
public interface ActionTask {

	void execute();
}
