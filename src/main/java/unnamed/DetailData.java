/*
 * Builds a shop item page from its JSON object. Goods are read only when present, so goods may be
 * null. Shop, favourite and notice are always constructed from RawActionData.object for their
 * keys. Related goods come from DetailJson.readImages.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A shop item page: goods, shop, favourite, notice and the related goods (ImageEntry cells).
 */
public final class DetailData implements Serializable {
	public GoodsInfo goods;
	public ShopInfo shop;
	public FavInfo fav;
	public NoticeInfo notice;
	public ArrayList relatedGoods;

	public DetailData(JSONObject json) throws JSONException {
		this.goods = json.has("goods") ? new GoodsInfo(json.getJSONObject("goods")) : null;
		this.shop = new ShopInfo(RawActionData.object(json, "shop"));
		this.fav = new FavInfo(RawActionData.object(json, "fav"));
		this.notice = new NoticeInfo(RawActionData.object(json, "notice"));
		// An absent or non-array relatedGoods gives an empty list, never null.
		this.relatedGoods = DetailJson.readImages(json, "relatedGoods");
	}
}
