/*
 * Shows a bottom-sheet dialog where the user picks a city, then a district inside that city, from
 * lists loaded by YGLZViewModel. One RecyclerView and one adapter serve both levels. The selected
 * state of the tvCity and tvDistricts tabs decides which list is requested and which stored choice
 * the rows are compared with. Starting choices come from the fragment arguments. Tapping a city
 * row stores it and enables the district tab. Tapping a district row reports both choices to the
 * listener and closes the dialog.
 */
package com.cyvirex.daily.module_home.ui.widget

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.core.base.multitype.MultiTypeAdapter
import com.core.base.multitype.ViewHolderInflater
import com.core.lib_common.bean.yglz.YGLZCityData
import com.cyvirex.daily.module_home.databinding.DialogYglzLocationSelectBinding
import com.cyvirex.daily.module_home.databinding.LayoutYglzLocationItemBinding
import com.cyvirex.daily.module_home.viewmodel.YGLZViewModel

// 地区选择
class YglzLocationSelectDialog : DialogFragment() {
    var presentedDialog: Dialog? = null

    // 城市列表
    var cityList: List<YGLZCityData>? = null
    // 城区列表
    var districtList: List<YGLZCityData>? = null
    /**
     * Filled from the arguments in onCreate and replaced by row taps; rows match them by
     * regionName, not by identity.
     */
    var selectedCity: YGLZCityData? = null
    var selectedDistrict: YGLZCityData? = null
    /**
     * Assigned in initView, so it can only be used after onCreateDialog has run.
     */
    lateinit var locationAdapter: MultiTypeAdapter

    val viewModel: YGLZViewModel by viewModels()

    /**
     * Bound to the root inflated in onCreateDialog; row binding reads the tab state from it.
     */
    lateinit var mBinding: DialogYglzLocationSelectBinding

    fun interface OnLocationSelectedListener {
        fun onLocationSelected(selectCity: YGLZCityData?, selectDistrict: YGLZCityData?)
    }

    /**
     * Only invoked when a district row is tapped; choosing a city alone never reports anything.
     */
    var listener: OnLocationSelectedListener? = null

    fun setOnSelectListener(l: OnLocationSelectedListener) {
        listener = l
    }

    companion object {
        const val selectCityKey = "selectCity"
        const val selectDistrictKey = "selectDistrict"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The nullable casts leave the choice null when a key is missing.
            selectedCity =  it.getSerializable(selectCityKey) as YGLZCityData?
            selectedDistrict =  it.getSerializable(selectDistrictKey) as YGLZCityData?
        }

        // Must run in onCreate, before onCreateDialog builds the dialog.
        setStyle(STYLE_NO_FRAME, com.core.lib_common.R.style.BottomDialog)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity(), com.core.lib_common.R.style.BottomDialog)
        val root = View.inflate(context,
            com.cyvirex.daily.module_home.R.layout.dialog_yglz_location_select, null)
        builder.setView(root)

        // The dialog must exist here, because initWindow reads its window.
        presentedDialog = builder.create().apply {
            setCanceledOnTouchOutside(true)
        }

        initWindow()

        mBinding = DialogYglzLocationSelectBinding.bind(root)
        initView()

        return presentedDialog!!
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the dialog starts and sizes its window to full width and content height;
        // the !! throws if no dialog or window exists yet.
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }


    private fun initWindow() {
        val window = presentedDialog!!.window!!
        val attrs = window.attributes
        attrs.gravity = Gravity.BOTTOM
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = attrs
    }

    fun initView() {
        val locationAdapter =  MultiTypeAdapter()
        locationAdapter.register(YglzLocationHolder())
        mBinding.rvList.adapter = locationAdapter
        this.locationAdapter = locationAdapter

        // Both observers fill the same adapter, so whichever list arrives last is shown, whichever
        // tab is active.
        viewModel.cityListData().observe(this) { list ->
            list?.let {
                cityList = it
                this.locationAdapter.setItems(it.toMutableList())
                this.locationAdapter.notifyDataSetChanged()
            }
        }

        viewModel.districtListData().observe(this) { list ->
            list?.let {
                districtList = it
                this.locationAdapter.setItems(it.toMutableList())
                this.locationAdapter.notifyDataSetChanged()
            }
        }

        // 加载城市数据
        viewModel.loadCityList()
        mBinding.tvCity.isSelected = true
        // Without a preset district, the tab stays disabled until a city row is tapped.
        mBinding.tvDistricts.isEnabled = selectedDistrict != null

        mBinding.tvCity.setOnClickListener {
            mBinding.tvCity.isSelected = true
            mBinding.tvDistricts.isSelected = false
            // A null or empty cached list triggers a reload, and the observer then fills the
            // adapter.
            if (cityList.isNullOrEmpty()) {
                viewModel.loadCityList()
            } else {
                this.locationAdapter.setItems(cityList!!.toMutableList())
                this.locationAdapter.notifyDataSetChanged()
            }
        }

        mBinding.tvDistricts.setOnClickListener {
            if (selectedCity != null) {
                mBinding.tvDistricts.isSelected = true
                mBinding.tvCity.isSelected = false
                // Districts are requested again on every tap of the tab; the district list is not
                // reused.
                viewModel.loadDistrictList(selectedCity!!.regionCode)
            }
        }

        mBinding.ivClose.setOnClickListener { dismiss() }
    }

    inner class YglzLocationHolder : ViewHolderInflater<YGLZCityData, YglzLocationHolder.MViewHolder>() {

        inner class MViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val binding = LayoutYglzLocationItemBinding.bind(itemView)
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MViewHolder {
            val itemView = inflater.inflate(com.cyvirex.daily.module_home.R.layout.layout_yglz_location_item, parent, false)
            return MViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: MViewHolder, item: YGLZCityData) {
            holder.binding.tvLocaiton.text = item.regionName
            // The active tab picks the comparison. For example, with the city tab selected, a row
            // whose regionName equals selectedCity's regionName is drawn in #DC151D, and every
            // other row in #151A1D.
            if (mBinding.tvCity.isSelected) {
                if (item.regionName == selectedCity?.regionName) {
                    holder.binding.tvLocaiton.setTextColor(Color.parseColor("#DC151D"))
                } else {
                    holder.binding.tvLocaiton.setTextColor(Color.parseColor("#151A1D"))
                }
            } else {
                if (item.regionName == selectedDistrict?.regionName) {
                    holder.binding.tvLocaiton.setTextColor(Color.parseColor("#DC151D"))
                } else {
                    holder.binding.tvLocaiton.setTextColor(Color.parseColor("#151A1D"))
                }
            }
            // The listener is set again on each bind, so it always holds the item currently shown
            // in this row.
            holder.binding.tvLocaiton.setOnClickListener {
                if (mBinding.tvCity.isSelected) {
                    // A city tap keeps the city tab active; the user must tap the district tab to
                    // load that city's districts.
                    mBinding.tvCity.text = holder.binding.tvLocaiton.text
                    selectedCity = item
                    mBinding.tvDistricts.isEnabled = true
                } else {
                    selectedDistrict = item
                    listener?.onLocationSelected(selectedCity, selectedDistrict)
                    dismiss()
                }
                // Rebinds every row so the highlight moves to the new choice.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
