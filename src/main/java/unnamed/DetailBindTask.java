/*
 * Fills a CommodityDetailPageView from a DetailData. It first stores the buy, shop, favourite and
 * notice actions, the image URL list and the related goods into the view through its static
 * setters. It then reads them back while binding the main image, texts, buttons, shop and notice
 * sections, related grid and share button. Empty strings either hide a section or leave its text
 * as it was. Each click listener it creates gets this task, so it can reach detail, data and
 * activity, and the view's page info is shown at the end whether or not data was present.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.CommodityDetailPageView;

public final class DetailBindTask implements Runnable
{
	public DetailBindTask(CommodityDetailPageView detail, DetailData data, Activity activity)
	{
		this.detail = detail;
		this.data = data;
		this.activity = activity;
	}

	/**
	 * Target view; every binding goes through CommodityDetailPageView's static accessors with this
	 * instance.
	 */
	final CommodityDetailPageView detail;
	final DetailData data;
	/**
	 * Context for image loading, URL building and drawable lookups, separate from the activity
	 * returned by CommodityDetailPageView.getActivity, which supplies screenWidth, helper and
	 * icon.
	 */
	final Activity activity;
	
	public final void run()
	{
		// Null data skips all binding, and only the final showHtmlInfo call runs.
		if(this.data != null)
		{
			 // These setters must run first, because the checks below read the actions and image
			 // URLs back through the matching getters. Values taken from goods become null when
			 // goods is null.
			 CommodityDetailPageView.setBuyAction(this.detail, this.data.goods != null ? this.data.goods.buyAction : null);
			 CommodityDetailPageView.setShopAction(this.detail, this.data.shop.action);
			 CommodityDetailPageView.setImageUrls(this.detail, this.data.goods != null ? this.data.goods.imageUrls : null);
		     CommodityDetailPageView.setFavAction(this.detail, this.data.fav.action);
			 CommodityDetailPageView.setNoticeAction(this.detail, this.data.notice.action);
			 CommodityDetailPageView.setRelatedGoods(this.detail, this.data.relatedGoods);
			 // Without goods, every later section (texts, buttons, shop, notice, related goods and
			 // share) is skipped, although the stored actions stay set.
			 if(this.data.goods != null)
			 {
			      // Only the first image URL is shown as the main image; no URLs or an empty string
			      // means no image.
			      if(CommodityDetailPageView.getImageUrls(this.detail).length > 0 && CommodityDetailPageView.getImageUrls(this.detail)[0].equals("") == false)
			      {
			    	  // The main image is a square 95% of the screen width. Multiplying before
			    	  // dividing keeps integer precision: 720 px gives 720*95/100 = 684.
			    	  int imagewidth = CommodityDetailPageView.getActivity(this.detail).screenWidth * 95/100;
			    	  CommodityDetailPageView.getMainImage(this.detail).getLayoutParams().width = imagewidth;
			    	  CommodityDetailPageView.getMainImage(this.detail).getLayoutParams().height = imagewidth;
			    	  CommodityDetailPageView.getActivity(this.detail).helper.loadImage(this.activity, 
			    		ApiHelper.buildSizedImageUrl(this.activity, CommodityDetailPageView.getImageUrls(this.detail)[0], imagewidth, imagewidth), 
			    		CommodityDetailPageView.getMainImage(this.detail), CommodityDetailPageView.getActivity(this.detail).icon, 0, 0, null, 0);
			    	  // The album opens on tap only when a main image was bound.
			    	  CommodityDetailPageView.getMainImage(this.detail).setOnClickListener(new AlbumOpenListener(this));
			      }
			      // Title, price and discount are written only when non-empty; otherwise the view
			      // keeps whatever text it already had.
			      if(this.data.goods.title.equals("") == false)
			      {
			    	  CommodityDetailPageView.getTitleView(this.detail).setText(this.data.goods.title);
			      }
			      if(this.data.goods.priceText.equals("") == false)
			      {
			    	  CommodityDetailPageView.getPriceView(this.detail).setText(this.data.goods.priceText);
			      }
			      if(this.data.goods.discountText.equals("") == false)
			      {
			    	  CommodityDetailPageView.getDiscountView(this.detail).setText(this.data.goods.discountText);
			      }
			      // Original price, info, extra and note rows are set to GONE when empty, so they
			      // take no layout space; otherwise they are made visible and filled.
			      if(this.data.goods.originalPriceText.equals("") == false)
			      {
			    	  CommodityDetailPageView.getOriginalPriceView(this.detail).setVisibility(View.VISIBLE);
			    	  CommodityDetailPageView.getOriginalPriceView(this.detail).setText(this.data.goods.originalPriceText);				
					  // Strike-through is added to the paint's flags, keeping anti-aliasing and the rest.
					  CommodityDetailPageView.getOriginalPriceView(this.detail).getPaint().setFlags(CommodityDetailPageView.getOriginalPriceView(this.detail).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);									
			      }
			      else
			      {
					  CommodityDetailPageView.getOriginalPriceView(this.detail).setVisibility(View.GONE);  						
			      }
			      if(this.data.goods.infoText.equals("") == false)
			      {
			    	  CommodityDetailPageView.getInfoView(this.detail).setVisibility(View.VISIBLE);
			    	  CommodityDetailPageView.getInfoView(this.detail).setText(this.data.goods.infoText);				
			      }				
			      else
			      {
			    	  CommodityDetailPageView.getInfoView(this.detail).setVisibility(View.GONE);
			      }
			      if(this.data.goods.extraText.equals("") == false)
			      {
			    	  CommodityDetailPageView.getExtraView(this.detail).setVisibility(View.VISIBLE);
			    	  CommodityDetailPageView.getExtraView(this.detail).setText(this.data.goods.extraText);				
			      }
			      else
			      {
			    	  CommodityDetailPageView.getExtraView(this.detail).setVisibility(View.GONE);					
			      }
			      if(this.data.goods.noteText.equals("") == false)
			      {
			    	  CommodityDetailPageView.getNoteView(this.detail).setVisibility(View.VISIBLE);
			    	  CommodityDetailPageView.getNoteView(this.detail).setText(this.data.goods.noteText);				
			      }				
			      else
			      {
			    	  CommodityDetailPageView.getNoteView(this.detail).setVisibility(View.GONE);
			      }
			      // The buy button appears only when goods carries a button description and a buy
			      // action was stored; in every other case it is removed with GONE.
			      if((this.data.goods.buyButton != null) && (CommodityDetailPageView.getBuyAction(this.detail) != null))
			      {
			    	  if(this.data.goods.buyButton.visible == true)
			    	  {
						CommodityDetailPageView.getBuyButton(this.detail).setVisibility(View.VISIBLE);
						CommodityDetailPageView.getBuyButton(this.detail).setClickable(true);
						CommodityDetailPageView.getBuyLabel(this.detail).setText(this.data.goods.buyButton.label);
						// A disabled button stays visible with its label and the disable
						// background, but no click listener is attached here.
						if(this.data.goods.buyButton.disabled == false)
						{
				    	  // Style 0 selects the disable background, 1 the buy background and 2 the
				    	  // info background. Any other value keeps the current background but
				    	  // still gets the click listener.
				    	  switch(this.data.goods.buyButton.style)
				    	  {
				    	  case 0:  
				    		  CommodityDetailPageView.getBuyButton(this.detail).setBackgroundResource(R.drawable.bg_buttom_disable);
				    		  break;			    		  
				    	  case 1:
				    		  CommodityDetailPageView.getBuyButton(this.detail).setBackgroundResource(R.drawable.bg_buttom_buy);			    		  
				    		  break;
				    	  case 2:
				    		  CommodityDetailPageView.getBuyButton(this.detail).setBackgroundResource(R.drawable.bg_buttom_info);
				    		  break;
				    	  }
				    	  CommodityDetailPageView.getBuyButton(this.detail).setOnClickListener(new CommodityBuyListener(this));
						}
						else
						{
				    		CommodityDetailPageView.getBuyButton(this.detail).setBackgroundResource(R.drawable.bg_buttom_disable);			    				    			
						}
			    	  }
			    	  else
			    	  {
			    		  CommodityDetailPageView.getBuyButton(this.detail).setVisibility(View.GONE);
			    	  }
			      }
			      else
			      {
			    	  CommodityDetailPageView.getBuyButton(this.detail).setVisibility(View.GONE);
			      }
			      // The shop block is shown only for a non-empty shop name. It becomes clickable
			      // only when a shop action was stored, and empty summary or description strings
			      // leave those views unchanged.
			      if(this.data.shop.name.equals(""))
			      {
			    	  CommodityDetailPageView.getShopLayout(this.detail).setVisibility(View.GONE);
			      }
			      else
			      {
			    	  CommodityDetailPageView.getShopLayout(this.detail).setVisibility(View.VISIBLE);
			          if(this.data.shop.name.equals("") == false)
			          {
			        	  CommodityDetailPageView.getShopNameView(this.detail).setText(this.data.shop.name);
			          }
			          if(this.data.shop.summary.equals("") == false)
			          {
			        	  CommodityDetailPageView.getShopSummaryView(this.detail).setText(this.data.shop.summary);
			          }
			          if(this.data.shop.description.equals("") == false)
			          {
			        	  CommodityDetailPageView.getShopDescriptionView(this.detail).setText(this.data.shop.description);
			          }
			          if(CommodityDetailPageView.getShopAction(this.detail) != null)
			    	  {
			        	  CommodityDetailPageView.getShopLayout(this.detail).setOnClickListener(new CommodityCartListener(this));			        		  
			    	  }
			      }
			      // The favourite button follows the same visible, disabled and style rules as the
			      // buy button, gated on fav.button and the stored fav action.
			      if((this.data.fav.button != null) && (CommodityDetailPageView.getFavAction(this.detail) != null))
			      {
				      if(this.data.fav.button.visible == true)
				      {
				    	CommodityDetailPageView.getFavButton(this.detail).setVisibility(View.VISIBLE);
				    	CommodityDetailPageView.getFavButton(this.detail).setClickable(true);
				    	CommodityDetailPageView.getFavLabel(this.detail).setText(this.data.fav.button.label);
						if(this.data.fav.button.disabled == false)
						{
					    	switch(this.data.fav.button.style)
					    	{
					    	case 0:
					    		CommodityDetailPageView.getFavButton(this.detail).setBackgroundResource(R.drawable.bg_buttom_disable);
					    		break;
					    	case 1:
					    		CommodityDetailPageView.getFavButton(this.detail).setBackgroundResource(R.drawable.bg_buttom_buy);
					    		break;
					    	case 2:
					    		CommodityDetailPageView.getFavButton(this.detail).setBackgroundResource(R.drawable.bg_buttom_info);
					    		break;
					    	}
					    	CommodityDetailPageView.getFavButton(this.detail).setOnClickListener(new CommodityFavListener(this));				    			
						}
						else
						{
							CommodityDetailPageView.getFavButton(this.detail).setBackgroundResource(R.drawable.bg_buttom_disable);
						}
				      }
				      else
				      {
				    	  CommodityDetailPageView.getFavButton(this.detail).setVisibility(View.GONE);
				      }
			      }
			      else
			      {
			    	  CommodityDetailPageView.getFavButton(this.detail).setVisibility(View.GONE);
			      }
			      // The notice text alone decides whether the notice block is shown; its image,
			      // icon and click handler are bound only inside that block.
			      if(this.data.notice.text.equals(""))
			      {
			    	  CommodityDetailPageView.getNoticeLayout(this.detail).setVisibility(View.GONE);
			      }
			      else
			      {
			    	  CommodityDetailPageView.getNoticeLayout(this.detail).setVisibility(View.VISIBLE);
			          if(this.data.notice.imageUrl.equals("") == false)
			          {
			        	  // The requested size comes from the notice image view's current width
			        	  // passed through BitmapUtil.dipToPx, and the same value is used for both
			        	  // sides.
			        	  int realwidth = BitmapUtil.dipToPx((Context)this.activity, (float)CommodityDetailPageView.getNoticeImage(this.detail).getWidth());
			        	  CommodityDetailPageView.getActivity(this.detail).helper.loadImage(this.activity, ApiHelper.buildSizedImageUrl(
			        		this.activity, this.data.notice.imageUrl, realwidth, realwidth), CommodityDetailPageView.getNoticeImage(this.detail), 
			        		CommodityDetailPageView.getActivity(this.detail).icon, 0, 0, null, 0);
			          }
			          if(this.data.notice.text.equals("") == false)
			          {
			        	  CommodityDetailPageView.getNoticeTextView(this.detail).setText(this.data.notice.text);
			          }
			          if(this.data.notice.icon.equals("") == false)
			          {
			        	  // use a bundled drawable when one matches, otherwise load the icon
			        	  int imgSrc = BitmapUtil.getDrawableId(CommodityDetailPageView.getActivity(this.detail), this.data.notice.icon);
			        	  if(imgSrc == 0)
			        	  {
			        		  // When no bundled drawable matches, the icon string itself is passed
			        		  // as the image address, sized to the icon view's current width and
			        		  // height.
			        		  CommodityDetailPageView.getActivity(this.detail).helper.loadImage(this.activity, this.data.notice.icon, CommodityDetailPageView.getNoticeIcon(this.detail),  
			        		CommodityDetailPageView.getActivity(this.detail).icon, CommodityDetailPageView.getNoticeIcon(this.detail).getWidth(), 
			        		CommodityDetailPageView.getNoticeIcon(this.detail).getHeight(), "png", 1);
			        	  }
			        	  else
			        	  {
			        		  CommodityDetailPageView.getNoticeIcon(this.detail).setImageResource(imgSrc);
			        	  }
			          }
			          if(CommodityDetailPageView.getNoticeAction(this.detail) != null)
			    	  {
			        	  CommodityDetailPageView.getNoticeLayout(this.detail).setOnClickListener(new CommodityNoticeListener(this));			        		  
			    	  }
			      }
			      // Related goods are shown only when the list is non-null and non-empty and its
			      // first entry has non-empty text; later entries are not checked.
			      if((this.data.relatedGoods != null) && (this.data.relatedGoods.size() != 0) && (((ImageEntry)this.data.relatedGoods.get(0)).text.equals("") == false))
			      {
			    	  CommodityDetailPageView.getRelatedLayout(this.detail).setVisibility(View.VISIBLE);
			    	  // The adapter gets the detail view and its activity, not the list itself.
			    	  GoodsGridAdapter adapter = new GoodsGridAdapter(this.detail, CommodityDetailPageView.getActivity(this.detail));
			    	  CommodityDetailPageView.getRelatedGrid(this.detail).setAdapter(adapter);
			      }
			      else
			      {
			    	  CommodityDetailPageView.getRelatedLayout(this.detail).setVisibility(View.GONE);
			      }
			      // The share button is set up whenever goods exist, whichever sections were shown
			      // or hidden.
			      CommodityDetailPageView.getShareButton(this.detail).setImageResource(R.drawable.button_icon_share);
			      CommodityDetailPageView.getShareButton(this.detail).setOnClickListener(new ShareClickListener(this));  						
			 }
		}
		// This runs even for null data, so page info is shown in every case.
		CommodityDetailPageView.getActivity(this.detail).showHtmlInfo(CommodityDetailPageView.getPageInfo(this.detail));
	}
}
