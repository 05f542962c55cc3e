package com.eldatec.smart.smart.ui.tgorder.checkout

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.eldatec.smart.smart.data.model.OrderSummary

/**
 * Saves the checkout form into the order. Current view-model values are collected into an
 * OrderSummary and serialized with Gson. The fragment's GPS fields are put into a separate JSON
 * object. Both JSON strings go to updateOrderData together with the PO number and the fragment's
 * identifiers, and updateSrMaxSr then runs with the same store, user, project, ticket and sales
 * type.
 */
internal class UpdateOrderCoroutine(private val fragment: OrderCheckoutFragment) {
    fun run() {
        val gson = Gson()
        val orderSummary = OrderSummary()
        // Each field copies a LiveData's current value, so a value that has not been set yet goes
        // in as null.
        orderSummary.specialRequestDeliveryDate = fragment.mViewModel.specialRequestDateOption.value
        orderSummary.deliveryDate = fragment.mViewModel.specialRequestDeliveryDate.value
        orderSummary.deliveryInstruction = fragment.mViewModel.deliveryInstructionText.value
        orderSummary.factoryOrder = fragment.mViewModel.factoryOrderOption.value
        orderSummary.warehouse = fragment.mViewModel.warehouseName.value
        orderSummary.warehouseId = fragment.mViewModel.warehouseId.value
        orderSummary.businessunitId = fragment.mViewModel.mBusinessUnitId
        // The business unit name is taken from mType, while its ID comes from the view model.
        orderSummary.businessunitName = fragment.mType

        val orderSummaryData = gson.toJson(orderSummary)
        // Location is kept out of the summary and passed to updateOrderData as its own JSON
        // string, as the first argument.
        val jsonObject = JsonObject()
        jsonObject.addProperty("latitude", fragment.latitude)
        jsonObject.addProperty("longitude", fragment.longitude)
        jsonObject.addProperty("gps_type", fragment.gps_type)

        fragment.mViewModel.updateOrderData(
            Gson().toJson(jsonObject), fragment.mViewModel.customerPONo.value,
            orderSummaryData, fragment.mUserAccountId, fragment.mProjectId,
            fragment.mStorecode, fragment.mType, fragment.mShipToId, fragment.mTicketNo, fragment.mSalesType
        )

         // This runs only after updateOrderData has returned, and it uses the same identifiers.
         fragment.mViewModel.updateSrMaxSr(fragment.mStorecode,
             fragment.mUserAccountId, fragment.mProjectId, fragment.mTicketNo, fragment.mSalesType)
    }
}
