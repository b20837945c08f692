/*
 * Reads the goods block of a shop item page from JSON. Every text field defaults to an empty
 * string, so none is null, and imageUrls is never null.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The goods of a shop item page: texts, pictures, the buy button and its action.
 */
public final class GoodsInfo implements Serializable {
	public String title;
	public String priceText;
	public String discountText;
	public String originalPriceText;
	public String infoText;
	public String extraText;
	public String noteText;
	public String[] imageUrls;
	public GoodsButton buyButton;
	public ActionItem buyAction;

	public GoodsInfo(JSONObject json) {
		this.title = json.optString("title", "");
		this.priceText = json.optString("priceText", "");
		this.discountText = json.optString("discountText", "");
		this.originalPriceText = json.optString("originalPriceText", "");
		this.infoText = json.optString("infoText", "");
		this.extraText = json.optString("extraText", "");
		this.noteText = json.optString("noteText", "");
		JSONArray array = json.optJSONArray("imageUrls");
		// A missing or non-array imageUrls gives a zero-length array, so the loop never reads a
		// null array. Example: ["a", 5] gives {"a", "5"}, since optString converts values to text.
		this.imageUrls = new String[array == null ? 0 : array.length()];
		for (int i = 0; i < this.imageUrls.length; i++) {
			this.imageUrls[i] = array.optString(i, "");
		}
		// buyButton is null only when its key is absent, and buyAction is null when buyAction is
		// missing.
		this.buyButton = json.has("buyButton") ? new GoodsButton(json.optJSONObject("buyButton")) : null;
		this.buyAction = DetailJson.readAction(json, "buyAction");
	}
}
