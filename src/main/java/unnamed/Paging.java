package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The paging of a list answer: how many pages the whole list has.
 */
public class Paging implements Serializable {
	public int totalPages;

	Paging(JSONObject obj) {
		totalPages = obj.optInt("totalPages");
	}
}
