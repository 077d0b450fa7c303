/*
 * ViewPager adapter that shows one image page per edge of a notice result. The result is held as
 * Object and may be either a NoticeCountQuery.NoticeApp or a NoticeTypeQuery.NoticeApp, with every
 * access dispatched by instanceof. instantiateItem chooses an image URL for the page, puts the
 * result's baseUrl in front of it, loads it with Glide behind a spinner placeholder, adds the
 * ImageView to the container and returns that view as the page key. isViewFromObject compares
 * against that key and destroyItem removes it. Any other object type gives zero pages, and taps
 * are passed to the listener together with the page position.
 */
package io.lorrerel.common;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

public class LorreRelNoticeAdapter extends PagerAdapter
{
    interface ImageClickListener
    {
        void onClick(View v, int pos);
    }

    private Context context;

    /**
     * Typed as Object because the two query result classes share no common type here.
     */
    private Object noticeApp;
    private ImageClickListener listener;

    public LorreRelNoticeAdapter(Context context, Object noticeApp)
    {
        this.context = context;
        this.noticeApp = noticeApp;
    }

    @Override
    public int getCount()
    {
        // An unrecognised type yields 0, so the pager shows no pages and instantiateItem is never
        // asked for one.
        int size = 0;

        if(noticeApp instanceof NoticeCountQuery.NoticeApp)
            size = ((NoticeCountQuery.NoticeApp)noticeApp).edges().size();
        else if(noticeApp instanceof NoticeTypeQuery.NoticeApp)
            size = ((NoticeTypeQuery.NoticeApp)noticeApp).edges().size();
        else
            LorreRelLog.e("[indicatorSize] noticeApp incompatible");

        return size;
    }

    @Override
    public boolean isViewFromObject(@NonNull View v, @NonNull Object o)
    {
        // The page key returned by instantiateItem is the ImageView itself, so identity comparison
        // is enough.
        return v == o;
    }

    /**
     * The click handler reads this field when a tap happens, so a listener set after pages exist
     * still receives their taps.
     */
    void setOnImageClickListener(ImageClickListener listener)
    {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position)
    {
        ImageView imageView = new ImageView(context);

        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setColorSchemeColors(Color.WHITE);
        circularProgressDrawable.setStrokeWidth(10.0f);
        circularProgressDrawable.setCenterRadius(60.0f);
        circularProgressDrawable.start();

        String imageUrl = "";
        // Device-derived code such as "zh-Hant" or "ko", matched against each image's lang below.
        String lang = LorreRelLocale.getServerLanguage(LorreRel.getInstance().getApplicationContext());

        try
        {
            // The image is chosen in three steps: the first image whose lang contains the language
            // code, then the first image flagged as default, then the image at index 0. Example:
            // with lang "ko" and images [en marked default, ko], the ko image wins in the first
            // step.
            if(noticeApp instanceof NoticeCountQuery.NoticeApp)
            {
                for (NoticeCountQuery.Image image : ((NoticeCountQuery.NoticeApp) noticeApp).edges().get(position).node().image())
                {
                    if (image != null && image.lang() != null)
                    {
                        if (image.lang().contains(lang))
                        {
                            imageUrl = image.value();
                            break;
                        }
                    }
                }

                if (TextUtils.isEmpty(imageUrl))
                {
                    for (NoticeCountQuery.Image image : ((NoticeCountQuery.NoticeApp) noticeApp).edges().get(position).node().image())
                    {
                        if (image != null && image.default_() != null)
                        {
                            // default_() is a boxed Boolean, so the null check above prevents an
                            // unboxing exception.
                            if (image.default_())
                            {
                                imageUrl = image.value();
                                break;
                            }
                        }
                    }
                }


                if (TextUtils.isEmpty(imageUrl))
                {
                    LorreRelLog.w("Not found Image Url. Use zero index image.");
                    // With an empty image list, imageUrl stays "" and Glide below is handed the
                    // bare baseUrl.
                    if (((NoticeCountQuery.NoticeApp) noticeApp).edges().get(position).node().image().size() > 0)
                    {
                        imageUrl = ((NoticeCountQuery.NoticeApp) noticeApp).edges().get(position).node().image().get(0).value();
                    }
                    else
                    {
                        LorreRelLog.e("I can not find the image anywhere. Something wrong.");
                    }
                }
            }
            else if(noticeApp instanceof NoticeTypeQuery.NoticeApp)
            {
                for (NoticeTypeQuery.Image image : ((NoticeTypeQuery.NoticeApp) noticeApp).edges().get(position).node().image())
                {
                    if (image != null && image.lang() != null)
                    {
                        if (image.lang().contains(lang))
                        {
                            imageUrl = image.value();
                            break;
                        }
                    }
                }

                if (TextUtils.isEmpty(imageUrl))
                {
                    for (NoticeTypeQuery.Image image : ((NoticeTypeQuery.NoticeApp) noticeApp).edges().get(position).node().image())
                    {
                        if (image != null && image.default_() != null)
                        {
                            if (image.default_())
                            {
                                imageUrl = image.value();
                                break;
                            }
                        }
                    }
                }


                if (TextUtils.isEmpty(imageUrl))
                {
                    LorreRelLog.w("Not found Image Url. Use zero index image.");
                    if (((NoticeTypeQuery.NoticeApp) noticeApp).edges().get(position).node().image().size() > 0)
                    {
                        imageUrl = ((NoticeTypeQuery.NoticeApp) noticeApp).edges().get(position).node().image().get(0).value();
                    }
                    else
                    {
                        LorreRelLog.e("I can not find the image anywhere. Something wrong.");
                    }
                }
            }
            else
            {
                LorreRelLog.e("[instantiateItem] noticeApp incompatible");
            }

        }catch (Exception e)
        {
            LorreRelLog.e("Exception occurs while fetching images", e);
        }

        String baseurl = "";
        if(noticeApp instanceof NoticeCountQuery.NoticeApp)
            baseurl = ((NoticeCountQuery.NoticeApp)noticeApp).baseUrl();
        else if(noticeApp instanceof NoticeTypeQuery.NoticeApp)
            baseurl = ((NoticeTypeQuery.NoticeApp)noticeApp).baseUrl();
        else
            LorreRelLog.e("[baseurl] noticeApp incompatible");

        // baseUrl and the image value are joined with no separator, so any slash between them must
        // come from the data.
        Glide.with(context)
            .load(baseurl + imageUrl)
            .centerCrop()
            .placeholder(circularProgressDrawable)
            .into(imageView)
        ;

        // PagerAdapter expects the page view to be added to the container before instantiateItem
        // returns its key.
        container.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (listener != null)
                {
                    // position is the final parameter captured when the page was created, so it
                    // stays tied to this page.
                    listener.onClick(v, position);
                }
            }
        });

        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
    {
        // The object here is the ImageView returned by instantiateItem.
        container.removeView((View) object);
    }
}
