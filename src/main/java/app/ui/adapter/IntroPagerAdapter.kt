/*
 * Supplies one ViewPager page per IntroPage, each inflated from layout_intro and filled with the
 * slide's title, description and image. The inflated view itself serves as the page key. That is
 * why isViewFromObject compares by identity and destroyItem can cast the key back to a View and
 * detach it.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.data.model.IntroPage
import com.lorsalix.audioplayer.R
import com.lorsalix.audioplayer.ui.activities.IntroActivity

class IntroPagerAdapter(
    private val activity: IntroActivity,
    private val slides: List<IntroPage>
) : PagerAdapter() {

    override fun getCount(): Int {
        return slides.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_intro, null)
        val imgIntro = view.findViewById<View>(R.id.intro_img) as ImageView
        val title = view.findViewById<View>(R.id.intro_title) as TextView
        val description = view.findViewById<View>(R.id.intro_description) as TextView
        title.text = slides[position].title
        description.text = slides[position].description
        imgIntro.setImageResource(slides[position].imageRes)

        // The pager expects instantiateItem to attach the page to the container itself before
        // returning it.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)

    }


}
