/*
 * Shows a contact directory list with a slide-in filter drawer, driven by
 * SMFragmentContactDirectoryScreenVM through data binding. The constructor takes the project id
 * from the BaseForm when one is present. onViewCreated hands that id and the form to the view
 * model before it loads data, builds the menu and sets up the RecyclerView. An observer then
 * passes each non-empty list back into the view model. The drawer is opened and closed with two
 * view animations, and applying a filter also closes it.
 */
package com.eldatec.smart.smart.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.eldatec.smart.R
import com.eldatec.smart.databinding.SmFragmentContactDirectoryListBinding
import com.eldatec.smart.smart.utils.TextUtils
import com.eldatec.smart.ui.baseform.BaseForm

class SMFragmentContactDirectoryScreen(private var baseForm: BaseForm?,
                                       containerView: FrameLayout?) : Fragment() {

    private var selTask: String? = null
    private var projectId: String? = null
    private var containerView: FrameLayout? = null
    private lateinit var binding: SmFragmentContactDirectoryListBinding
    private lateinit var mViewModel: SMFragmentContactDirectoryScreenVM

    /**
     * projectId is set only when the form has project info with a non-empty id. Otherwise it stays
     * null and the view model receives null.
     */
    init {
        this.containerView = containerView
        if (baseForm?.projectInfo != null && !TextUtils.isEmpty(baseForm?.projectInfo?.projectId)) {
            this.projectId = baseForm?.projectInfo?.projectId
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SmFragmentContactDirectoryListBinding.inflate(inflater, container, false)
        // The filter drawer starts hidden. It becomes visible when the slide-in animation
        // starts.
        binding.cvDrawer.visibility = View.GONE
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = ViewModelProvider(this).get(SMFragmentContactDirectoryScreenVM::class.java)
        binding.lifecycleOwner = this
        binding.vm = mViewModel
        // This is assigned before initValues, getRealmObjects, initMenu and initRV run, so those
        // calls see the project id.
        mViewModel.projectId = projectId
        if (activity != null)
            // initValues is skipped when the fragment has no activity, because it needs one as its
            // second argument.
            activity?.let { mViewModel.initValues(baseForm, it) }
        mViewModel.getRealmObjects()
        mViewModel.initMenu(baseForm);
        mViewModel.initRV(binding)

        // The screen title comes from the "Task2" entry of mpCont. If that is empty, the selected
        // task is used, and if that is also null the literal "External Wellbeing" is used.
        var screenTitle: String? = baseForm?.mpCont?.get("Task2")
        selTask = baseForm?.selectedTask
        if (TextUtils.isEmpty(screenTitle)) {
            screenTitle = selTask
        }
        baseForm?.setScreenDes(screenTitle ?: "External Wellbeing")

        initDataObserver()
        initListener()
    }

    private fun initListener() {
        // slide_from_right slides the shown drawer in. close_to_right hides it when it ends
        // and flushes pending bindings.
        val animatin = AnimationUtils.loadAnimation(binding.root.context.applicationContext, R.anim.slide_from_right)
        animatin.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                binding.cvDrawer.visibility = View.VISIBLE

            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        val animatin1 = AnimationUtils.loadAnimation(binding.root.context.applicationContext, R.anim.close_to_right)
        animatin1.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                binding.cvDrawer.visibility = View.GONE
                binding.executePendingBindings()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        // The drawer is made visible before the animation starts, otherwise the slide-in would
        // play on a GONE view.
        binding.ivFilter.setOnClickListener { v ->
            binding.cvDrawer.visibility = View.VISIBLE
            binding.cvDrawer.startAnimation(animatin)
        }
        binding.btnCloseFilter.setOnClickListener { v ->
            Handler(Looper.getMainLooper()).postDelayed({
                binding.cvDrawer.startAnimation(animatin1)
            }, 200)
        }
        binding.btnApply.setOnClickListener { v ->
            mViewModel.onFilterApplyClick(v)
            Handler(Looper.getMainLooper()).postDelayed({
                binding.cvDrawer.startAnimation(animatin1)
            }, 200)
        }
    }

    private fun initDataObserver() {
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. Null
        // or empty lists are ignored, so the view model keeps its previous data when a result is
        // empty.
        mViewModel.ldLstData.observe(viewLifecycleOwner, Observer {
            if (it != null && !it.isEmpty()) {
                mViewModel.setData(it)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The menu is rebuilt on every resume, not only at creation, so it is set up again when
        // the user comes back to this screen.
        mViewModel.initMenu(baseForm);

    }


    companion object {

        private const val TAG = "ScorecardScreen"

        /**
         * Only the page goes into the arguments Bundle, under "Page". The form and container are
         * passed to the constructor instead.
         */
        fun newInstance(page: String?, baseForm: BaseForm?, container: FrameLayout?): SMFragmentContactDirectoryScreen {
            val smFragmentContactDirectoryScreen = SMFragmentContactDirectoryScreen(baseForm, container)
            val args = Bundle()
            args.putString("Page", page)
            smFragmentContactDirectoryScreen.arguments = args
            return smFragmentContactDirectoryScreen
        }
    }


}
