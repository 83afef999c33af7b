/*
 * Turns a fidelity identifier into a Customer and copies fidelity entities into new implementation
 * objects. The lookup reads the stored customer through the id of the identifier's fidelity
 * customer and attaches a trimmed copy of the identifier. When no stored customer is found, it
 * builds a placeholder customer around a copy of the identifier. The copy helpers transfer fields
 * one at a time and leave the identifier object reference null.
 */
package com.torvifen.fenlevia.self.commons.repository

import app.reconciliation.SyncServiceException
import com.torvifen.fenlevia.bl.customer.entity.Customer
import com.torvifen.fenlevia.bl.customer.entity.CustomerFilter
import com.torvifen.fenlevia.bl.customer.entity.impl.CustomerFilterImpl
import com.torvifen.fenlevia.bl.customer.entity.impl.CustomerImpl
import com.torvifen.fenlevia.bl.fidelity.entity.AppCustomerDevice
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCard
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCustomer
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityIdentifier
import com.torvifen.fenlevia.bl.fidelity.entity.impl.AppCustomerDeviceImpl
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityCardImpl
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityCustomerImpl
import com.torvifen.fenlevia.storage.StorageHandle
import app.helpers.EntityMapper
import query.QueryResult
import service.ServiceApi
import java.util.LinkedList
import javax.inject.Inject

/**
 * Instances hold the injected backendService as a public Java field. The lookup and copy logic
 * lives in static companion functions callable from Java.
 */
class FidelityRepository @Inject constructor(@JvmField val backendService: ServiceApi) {
    companion object {

        /**
         * Returns null only for a null identifier. Any non-null identifier yields either the
         * stored customer or a placeholder.
         */
        @JvmStatic
        fun findCustomerByIdentifier(identifier: FidelityIdentifier?): Customer? {
            val fidelityCustomer: FidelityCustomer? = identifier?.fidelityCustomer
            val idCustomer = fidelityCustomer?.idCustomer

            // All three values must be present to query storage. A missing fidelity customer or id
            // goes straight to the placeholder.
            if (identifier != null && fidelityCustomer != null && idCustomer != null) {
                val customer: Customer? = try {
                    val storage = StorageHandle.getInstance()

                    val filter: CustomerFilter = CustomerFilterImpl()
                            .setId(arrayOf(idCustomer))
                    val customers: QueryResult<Customer> = storage.queryCustomers(filter)
                    if (customers.records.isNotEmpty()) {
                        //Hay il customer
                        val found = customers.records.iterator().next()

                        val identifiers = LinkedList<FidelityIdentifier>()
                        // The copy has its customer and fidelityCustomer links cleared, so the
                        // attached identifier carries neither link.
                        identifiers.add(EntityMapper.copyParcelable(identifier).setCustomer(null).setFidelityCustomer(null))
                        // This replaces the identifier list on the identifier's own
                        // fidelityCustomer, so the caller's objects are changed as a side effect.
                        fidelityCustomer.setFidelityIdentifiers(identifiers)

                        found.setFidelityCustomer(fidelityCustomer)
                        found
                    } else {
                        null
                    }
                } catch (e: SyncServiceException) {
                    // A SyncServiceException from storage is treated like a missing customer and
                    // falls through to the placeholder.
                    null
                }

                if (customer != null) {
                    return customer
                }
            }

            if (identifier == null) {
                return null
            } else {
                // Placeholder customer. Unlike the stored-customer path, the copied identifier
                // keeps its customer and fidelityCustomer links.
                return CustomerImpl().setFidelityCustomer(FidelityCustomerImpl().setFidelityIdentifiers(mutableListOf(EntityMapper.copyParcelable(identifier))))
            }
        }

        /**
         * Copies every field of the device except fidelityIdentifier, which is set to null.
         * idFidelityIdentifier is kept, so the copy refers to the identifier by id only.
         */
        @JvmStatic
        fun copyAppCustomerDevice(device: AppCustomerDevice): AppCustomerDeviceImpl {
            val result = AppCustomerDeviceImpl()
            result.id = device.id
            result.idFidelityAccount = device.idFidelityAccount
            result.idFidelityCustomer = device.idFidelityCustomer
            result.idFidelityIdentifier = device.idFidelityIdentifier
            result.idDevice = device.idDevice
            result.manifacturer = device.manifacturer
            result.model = device.model
            result.os = device.os
            result.activationDate = device.activationDate
            result.token = device.token
            result.live = device.live
            result.fidelityAccount = device.fidelityAccount
            result.fidelityCustomer = device.fidelityCustomer
            result.fidelityIdentifier = null
            return result
        }

        /**
         * Like copyAppCustomerDevice, the identifier object is set to null while
         * idFidelityIdentifier is kept.
         */
        @JvmStatic
        fun copyFidelityCard(card: FidelityCard): FidelityCardImpl {
            val result = FidelityCardImpl()
            result.id = card.id
            result.idFidelityAccount = card.idFidelityAccount
            result.idFidelitySalesPoint = card.idFidelitySalesPoint
            result.idFidelityIdentifier = card.idFidelityIdentifier
            result.fidelityIdentifier = null
            result.live = card.live
            result.lastUpdate = card.lastUpdate
            result.code = card.code
            result.activationDate = card.activationDate
            result.activationChannel = card.activationChannel
            result.externalId = card.externalId
            return result
        }

    }
}
