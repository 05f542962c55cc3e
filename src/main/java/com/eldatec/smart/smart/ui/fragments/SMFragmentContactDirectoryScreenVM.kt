/*
 * Backs a contact directory screen: it loads today's contacts for the current project and user
 * into LiveData, hands them to a contact list adapter and to region and country selection
 * adapters, and turns row buttons into copy, share, call, SMS, email, chat and website intents.
 * initValues and getRealmObjects set projectId and mUserAccountId, and initRV then wires the
 * adapters and text watchers and runs the query. setData takes a loaded list and fills the
 * adapters. Selection flags live on the SMDirectoryGroup objects in lstAppliedFilters, which both
 * selection adapters receive, and onFilterApplyClick keeps only contacts whose region and country
 * pair has both flags set.
 */
package com.eldatec.smart.smart.ui.fragments

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.material.snackbar.Snackbar
import com.eldatec.smart.PlexiceActivity
import com.eldatec.smart.data.AppData
import com.eldatec.smart.database.PlexiceDBHelper
import com.eldatec.smart.databinding.SmFragmentContactDirectoryListBinding
import com.eldatec.smart.smart.data.helpers.DirectoryHelper
import com.eldatec.smart.smart.data.model.SMDirectory
import com.eldatec.smart.smart.data.model.SMDirectoryGroup
import com.eldatec.smart.smart.ui.adapters.ContactDirectoryLevel1Adapter
import com.eldatec.smart.smart.ui.adapters.CountrySelectionAdapter
import com.eldatec.smart.smart.ui.adapters.RegionSelectionAdapter
import com.eldatec.smart.smart.utils.TextUtils
import com.eldatec.smart.sync.models.AuthDetailModel
import com.eldatec.smart.ui.baseform.BaseForm

import io.realm.Realm

class SMFragmentContactDirectoryScreenVM(application: Application) : AndroidViewModel(application) {
    /**
     * configs
     */
    var projectId: String? = null
    /**
     * Set by getRealmObjects; when no auth record with Id 1 exists, userId is null and toString()
     * yields the text "null", which then goes into the query.
     */
    var mUserAccountId: String? = null
    var pdbh: PlexiceDBHelper? = null
    /**
     * configs
     */

    /**
     * ui data
     */
    val mldLstData:MutableLiveData<ArrayList<SMDirectory>> = MutableLiveData()
    val ldLstData:LiveData<ArrayList<SMDirectory>> = mldLstData
    /**
     * The master list given to the contact adapter; setData appends to it, while
     * onFilterApplyClick clears and refills it.
     */
    val lstFilteredData : ArrayList<SMDirectory> = ArrayList()

    private var mAdapterOne: ContactDirectoryLevel1Adapter? = null
    private var mAdapterRegion: RegionSelectionAdapter?=null
    private var mAdapterCountry: CountrySelectionAdapter?=null

    /**
     * One group per distinct region and country pair; the same objects are given to both selection
     * adapters, so flags changed here show up in both.
     */
    private val lstAppliedFilters: ArrayList<SMDirectoryGroup> = ArrayList()

    var mldSearchedText: MutableLiveData<String> = MutableLiveData("")
    var mldSearchedCountryText: MutableLiveData<String> = MutableLiveData("")
    /**
     * ui data
     */

    var searchTextAdapter : SearchTextWatcher? = null
    var searchCountryTextAdapter : CountrySearchTextWatcher? = null

    private fun fetchData(){
        // Reads rows of CONTACTDIRECTORY_<projectId> whose fupdatedatetime falls on the current
        // local date and whose fuseraccountid matches; for example, projectId "P7" queries
        // CONTACTDIRECTORY_P7. Assigning value directly requires the main thread.
        mldLstData.value = DirectoryHelper.getData(
            AppData.getInstance().dbHelper,
            " select * from CONTACTDIRECTORY_" + projectId+ " WHERE Date(fupdatedatetime)=Date('now','localtime')  AND fuseraccountid='"+mUserAccountId+"'"
        )
    }

    fun initValues(baseForm: BaseForm?,activity:Activity) {
        pdbh = AppData.getInstance().dbHelper

        // Order of precedence: an existing projectId is kept; otherwise AppData's selected id is
        // used; otherwise the form's project id is used and also written back to AppData. If all
        // are empty, projectId stays null.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm?.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId
                    projectId = baseForm.projectInfo.projectId
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId
            }
        }

        // The cast throws if the activity is not a PlexiceActivity.
        AppData.getInstance().mainActivity = (activity as PlexiceActivity)
    }

    fun getRealmObjects() {
        var realm: Realm? = null

        try {
            realm = Realm.getDefaultInstance()
            // Looks up the AuthDetailModel with Id 1; any exception is caught and ignored, leaving
            // mUserAccountId as it was, and the finally block always closes the Realm.
            realm.executeTransaction { realm1: Realm ->
                val authDetailModel =
                    realm1.where(AuthDetailModel::class.java).equalTo("Id", 1L).findFirst()
                mUserAccountId = authDetailModel?.userId.toString()
            }
        } catch (e: Exception) {
        } finally {
            if (realm != null) {
                realm.close()
            } //else Do nothing
        }
    }


    fun initMenu(baseForm: BaseForm?) {
        //Clearing the menu
        if (baseForm != null) {
            // Both menus are emptied and the empty menuObject is then pushed to the main activity;
            // this is skipped when no main activity is registered.
            baseForm.mainMenu.clear()
            baseForm.menuObject.clear()
            if (AppData.getInstance().mainActivity != null) {
                AppData.getInstance().mainActivity.setMenu(baseForm.menuObject)
                AppData.getInstance().mainActivity.removeBottomMenu()
            }
        }
    }
    fun initRV(binding: SmFragmentContactDirectoryListBinding) {
        /**
         * for searching
         */
        mAdapterOne =ContactDirectoryLevel1Adapter(this)
        searchTextAdapter = SearchTextWatcher(mAdapterOne,this)
        binding.etSearch.addTextChangedListener(searchTextAdapter)


        binding.rvContactDirectory.adapter = mAdapterOne
        mAdapterRegion = RegionSelectionAdapter(this)
        binding.rvRegion.adapter = mAdapterRegion

        mAdapterCountry = CountrySelectionAdapter(this)
        binding.rvCountry.adapter = mAdapterCountry

        searchCountryTextAdapter = CountrySearchTextWatcher(mAdapterCountry, this)
        binding.etSearchCountry.addTextChangedListener(searchCountryTextAdapter)

        // Runs last, so all three adapters are already assigned when the loaded list later reaches
        // setData.
        fetchData()
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun setData(lstData: ArrayList<SMDirectory>) {
        lstFilteredData.addAll(lstData)
        mAdapterOne?.setMasterList(lstFilteredData)

        // Cleared so that repeated calls rebuild the groups instead of adding to them.
        lstAppliedFilters.clear()
        // Collect iterate through lstData and group by unique combinations of Region and Country
        lstData.distinctBy { listOf(it.region, it.country) }.forEach{
            lstAppliedFilters.add(SMDirectoryGroup().apply {
                smDirectory = it
                isCountryClicked = false
                isRegionClicked = false
            })
        }
        mAdapterCountry?.setMasterList(lstAppliedFilters)
        // From the example, the region adapter gets two entries, the first Asia group and the
        // France group; these are the same objects held in lstAppliedFilters.
        mAdapterRegion?.setLstData(lstAppliedFilters.distinctBy { it.smDirectory?.region } as ArrayList<SMDirectoryGroup>)
    }

    /**
     * on click
     */
    fun onCopyClick(v: View,smContact:SMDirectory) {
        val clipboard = v.context.applicationContext
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies only the mobile field.
        clipboard.setPrimaryClip(ClipData.newPlainText("copyLabel", smContact.mobile));

        Snackbar.make(v,"Contact number copied!",Snackbar.LENGTH_SHORT).show()
    }

    fun onShareClick(v: View,smContact:SMDirectory) {
        try {
            val sendIntent= Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, smContact.mobile)
            // The chooser lets the user pick a target; any failure is caught and shown as a
            // snackbar.
            v.context.startActivity(Intent.createChooser(sendIntent, "Share your contact no with"))
        }catch (e:Exception){
            e.printStackTrace()

            Snackbar.make(v,"Unable to share!",Snackbar.LENGTH_SHORT).show()
        }
    }

    fun onWhatsAppClick(v: View,smContact:SMDirectory) {
        if(smContact.mobile!= null && smContact.mobile!!.isNotEmpty()) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setPackage("com.whatsapp")
                // The number is placed into the phone query parameter as stored. If no activity
                // resolves the intent, or if launching throws, the store page for the package is
                // opened instead.
                intent.data = Uri.parse("http://api.whatsapp.com/send?phone=" + smContact.mobile + "&text=")
                if (intent.resolveActivity(v.context.packageManager) != null) {
                    v.context.startActivity(intent)
                } else {
                    v.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp")))
                }
            }catch (e:Exception){
                e.printStackTrace()
                v.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp")))
            }
        }else{
            Snackbar.make(v,"Mobile no is blank.",Snackbar.LENGTH_SHORT).show()
        }
    }

    fun onCallClick(v: View,smContact:SMDirectory) {
            if(smContact.mobile!= null && smContact.mobile!!.isNotEmpty()) {
                // ACTION_CALL places the call directly instead of opening the dialer.
                val dialIntent = Intent(Intent.ACTION_CALL)
                dialIntent.setData(Uri.parse("tel:" + smContact.mobile))
                if (dialIntent.resolveActivity(v.context.packageManager) != null) {
                    v.context.startActivity(dialIntent)
                } else {
                    Snackbar.make(v, "There is no calling app installed.", Snackbar.LENGTH_SHORT).show()
                }
            }else{
                Snackbar.make(v, "Mobile no is blank.", Snackbar.LENGTH_SHORT).show()
            }
    }

    fun onEmailClick(v: View,smContact:SMDirectory) {
        if(smContact.email!= null && smContact.email!!.isNotEmpty()) {
            val TO = arrayOf(smContact.email)
            // CC is an array holding one empty string.
            val CC = arrayOf("")
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.setData(Uri.parse("mailto:"))
            emailIntent.setType("text/plain")
            emailIntent.putExtra(Intent.EXTRA_EMAIL, TO)
            emailIntent.putExtra(Intent.EXTRA_CC, CC)
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "EMAIL FROM SMART")
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi")
            try {
                // Resolution is checked before the chooser is shown, and ActivityNotFoundException
                // is caught as a second guard; both cases show the same message.
                if (emailIntent.resolveActivity(v.context.packageManager) != null) {
                    v.context.startActivity(Intent.createChooser(emailIntent, "Send mail..."))
                } else {
                    Snackbar.make(v, "There is no email client installed.", Snackbar.LENGTH_SHORT).show()
                }
            } catch (ex: ActivityNotFoundException) {
                Snackbar.make(v, "There is no email client installed.", Snackbar.LENGTH_SHORT).show()
            }
        }else{
            Snackbar.make(v, "Email id is blank.", Snackbar.LENGTH_SHORT).show()
        }
    }

    fun onSmsClick(v: View,smContact:SMDirectory) {
        if(smContact.mobile!= null && smContact.mobile!!.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.putExtra("sms_body","default content")
            intent.putExtra("address", smContact.mobile)
            // The mms-sms type selects a messaging app, and the "address" and "sms_body" extras
            // carry the number and the text.
            intent.setType("vnd.android-dir/mms-sms");

            if (intent.resolveActivity(v.context.packageManager) != null) {
                v.context.startActivity(intent)
            } else {
                Snackbar.make(v, "There is no sms app installed.", Snackbar.LENGTH_SHORT).show()
            }
        }else{
            Snackbar.make(v, "Mobile no is blank.", Snackbar.LENGTH_SHORT).show()
        }
    }

    fun onWebsiteClick(v: View,smContact:SMDirectory) {
        if(smContact.website!= null && smContact.website!!.isNotEmpty()) {
            // The website string is parsed as stored; if no activity can handle it, a snackbar
            // says the URL is not supported.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(smContact.website))
            if (intent.resolveActivity(v.context.packageManager) != null) {
                v.context.startActivity(intent)
            } else {
                Snackbar.make(v, "Url not supported!", Snackbar.LENGTH_LONG).show()
            }
        }else{
            Snackbar.make(v, "Url is blank!", Snackbar.LENGTH_LONG).show()
        }
    }

    fun onFilterApplyClick(v: View) {
        lstFilteredData.clear()

        // A contact is kept when any group with both flags set matches its region and country; the
        // break stops it from being added twice. With nothing selected, the list ends up empty.
        mldLstData.value?.forEach {item ->
            for (regionCountryItem in lstAppliedFilters) {
                if (regionCountryItem.isRegionClicked && regionCountryItem.isCountryClicked) {
                    if(item.region.equals(regionCountryItem.smDirectory?.region) && item.country.equals(regionCountryItem.smDirectory?.country)) {
                        lstFilteredData.add(item)
                        break
                    }
                }
            }
        }

        mAdapterOne?.setMasterList(lstFilteredData)
        mAdapterOne?.notifyDataSetChanged()

    }

    /**
     * Toggles the tapped region and copies its new state into both flags of every group in that
     * region. For example, turning Asia on selects Asia/India and Asia/Japan.
     */
    fun onRegionSelectionClick(v: View, smDirectory: SMDirectoryGroup) {
        //region
        smDirectory.isRegionClicked = !smDirectory.isRegionClicked

        //select all the countries under this region
        val lstRegionItems = lstAppliedFilters.filter {
            it.smDirectory?.region.equals(smDirectory.smDirectory?.region)
        }
        lstRegionItems.forEach {
            it.isRegionClicked = smDirectory.isRegionClicked
            it.isCountryClicked = smDirectory.isRegionClicked
        }

        //notify data change
        mldSearchedCountryText.value = ""
        mAdapterRegion?.updateData(smDirectory)

        mAdapterCountry?.lstFilteredData?.clear()
        // The country list now shows only the groups of the tapped region.
        mAdapterCountry?.lstFilteredData?.addAll(lstRegionItems)
        mAdapterCountry?.notifyDataSetChanged()
    }

    fun onCountrySelectionClick(v: View, smDirectory: SMDirectoryGroup) {
        //country
        smDirectory.isCountryClicked = !smDirectory.isCountryClicked

        // Group pairs are distinct, so this matches only the tapped group's own entry in
        // lstAppliedFilters.
        lstAppliedFilters.filter {
            it.smDirectory?.region.equals(smDirectory.smDirectory?.region)
                    && it.smDirectory?.country.equals(smDirectory.smDirectory?.country)
        }.forEach {
            it.isCountryClicked = smDirectory.isCountryClicked
        }

        //notify data change
        mAdapterCountry?.updateAndNotifyData(smDirectory)

        //region selection if country is selected
        if(smDirectory.isCountryClicked){
            // Selecting a country marks its region here on the tapped group only.
            smDirectory.isRegionClicked = true
        }else if(!smDirectory.isCountryClicked){
            // Counts the countries still selected in this region. For example, with India and
            // Japan selected, deselecting Japan leaves 1, so the Asia groups stay marked;
            // deselecting India as well leaves 0, so they are all unmarked.
            var isCountrySelectionAvailableUnderThisRegion =  lstAppliedFilters.filter {
                it.smDirectory?.region.equals(smDirectory.smDirectory?.region) && it.isCountryClicked
            }.size

            lstAppliedFilters.filter {
                it.smDirectory?.region.equals(smDirectory.smDirectory?.region)
            }.forEach {
                it.isRegionClicked = isCountrySelectionAvailableUnderThisRegion > 0
            }

            smDirectory.isRegionClicked = isCountrySelectionAvailableUnderThisRegion>0
        }

        //notify data change
        mAdapterRegion?.updateData(smDirectory)
    }

    /**
     * on click
     */

    /**
     * search in region and country
     */
    class CountrySearchTextWatcher(val adapter : CountrySelectionAdapter?,val vm : SMFragmentContactDirectoryScreenVM) : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        /**
         * Publishes the country search text and runs the country adapter's filter once the edit is
         * complete; the other two callbacks do nothing.
         */
        override fun afterTextChanged(p0: Editable?) {
            vm.mldSearchedCountryText.value = p0.toString()
            adapter?.filter?.filter(p0)
        }
    }
    /**
     * search in region and country
     */

    /**
     * Search
     */
    class SearchTextWatcher(val adapter : ContactDirectoryLevel1Adapter?,val vm : SMFragmentContactDirectoryScreenVM) : TextWatcher {

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        /**
         * Publishes the contact search text and filters the contact adapter the same way.
         */
        override fun afterTextChanged(p0: Editable?) {
            vm.mldSearchedText.value = p0.toString()
            adapter?.filter?.filter(p0)
        }
    }
    /**
     * Search
     */
}
