/*
 * Shows one page per media item in a ViewPager. Each page loads its item's thumbnail with Picasso
 * and, when tapped, opens the item's download or share path through an ACTION_VIEW intent. Two
 * side images are hidden on the first and last pages. Views are matched to pages by identity
 * through isViewFromObject.
 */
package com.valbenia.android.HomePage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.valbenia.android.MediaLibrary.model.MediaLibraryModel
import com.valbenia.android.R
import com.squareup.picasso.Picasso

class SliderPagerAdapter(activity: Activity,

                         image_arraylist: ArrayList<MediaLibraryModel.Response>?,
                         video_code_image_list_param:ArrayList<String>) : PagerAdapter()  {
    private var layoutInflater: LayoutInflater? = null
    var activity: Activity
    var image_arraylist: ArrayList<MediaLibraryModel.Response>? = null

    var video_code_image_list_param:ArrayList<String>

    init {
        this.activity = activity
        this.image_arraylist = image_arraylist
        this.video_code_image_list_param = video_code_image_list_param
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = layoutInflater!!.inflate(R.layout.row_media_view_pager, container, false)
        val imageView: ImageView = view.findViewById(R.id.imageView_pager)


        val imageView11: ImageView = view.findViewById(R.id.imageView11)
        val imageView12: ImageView = view.findViewById(R.id.imageView12)

        // This hides imageView11 on the last page. With three items, position 2 equals size minus
        // 1. When the list is null, the right side is null and never matches.
        if(position == image_arraylist?.size?.minus(1)){
            imageView11.visibility = View.GONE
        }

        // This hides imageView12 on the first page. A single-item list hides both side images.
        if(position == 0){
            imageView12.visibility = View.GONE
        }


        imageView.setOnClickListener {
            // The uri is parsed only when the image is tapped, from the item at this page's
            // captured position.
            val uri: Uri = Uri.parse(image_arraylist?.get(position)?.downloadShareFilePath)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            activity?.startActivity(intent)

        }

        image_arraylist?.get(position)?.thumbnailPath?.let { Log.d("imagepath ", it) }

        val picasso = Picasso.get().load(image_arraylist?.get(position)?.thumbnailPath)
        picasso.into(imageView)

        // The page must be added to the container here. The returned view is the key that
        // destroyItem removes and isViewFromObject compares.
        container.addView(view)

        return view
    }

    override fun getCount(): Int {
        // The page count is the list size, so the list must be non-null once the pager asks for
        // it.
        return image_arraylist!!.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }


}
