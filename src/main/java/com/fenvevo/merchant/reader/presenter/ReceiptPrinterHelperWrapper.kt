/*
 * Calls static methods of an optional receipt-printer helper class through reflection, so this
 * code has no compile-time link to that class. The class is resolved once, lazily, and stays null
 * if the lookup throws IllegalStateException. Each method then looks up its target by name and
 * exact parameter types on every call and invokes it with a null receiver. When the class is null,
 * the void calls do nothing and the Boolean queries with a fallback return false.
 */
package com.fenvevo.merchant.reader.presenter

import android.app.Activity
import android.content.Context

import com.fenvevo.merchant.reader.print.ReceiptDownloaderListener
import com.fenvevo.merchant.reader.util.Utils

import registry.AppLogger

object ReceiptPrinterHelperWrapper {

    /**
     * lazy runs the lookup at most once; a caught failure is stored as null, so a missing helper
     * is logged once and not looked up again.
     */
    private val receiptPrinterHelperClass: Class<*>? by lazy {
        try {
            Utils.getReceiptPrinterHelperClass()
        } catch (e: IllegalStateException) {
            AppLogger.logWarning("com.fenvevo.merchant.print.ReceiptPrinterHelper class not found!")
            null
        }
    }

    fun cacheReceiptImageForTxHistory(
        activity: Activity,
        transactionCode: String,
        paymentMethod: String?,
    ) {
        // getDeclaredMethod matches exact parameter types, so the helper must declare (Activity,
        // String, String); a mismatch throws NoSuchMethodException here instead of being skipped.
        val method = receiptPrinterHelperClass?.getDeclaredMethod(
            "cacheReceiptImageForTxHistory",
            Activity::class.java,
            String::class.java,
            String::class.java,
        )
        // Passing a null receiver works only for a static target. Any exception thrown inside the
        // helper arrives wrapped in InvocationTargetException.
        method?.invoke(
            null,
            activity,
            transactionCode,
            paymentMethod,
        )
    }

    fun cacheReceiptImageForTxSuccess(
        activity: Activity,
        receiptUrls: Map<String, String>,
    ) {
        // Map::class.java is java.util.Map, so the helper's parameter must be declared as Map
        // itself and not as a concrete map type.
        val method = receiptPrinterHelperClass?.getDeclaredMethod(
            "cacheReceiptImageForTxSuccess",
            Activity::class.java,
            Map::class.java,
        )
        method?.invoke(null, activity, receiptUrls)
    }

    fun clearCache(context: Context) {
        val method = receiptPrinterHelperClass?.getDeclaredMethod(
            "clearCache",
            Context::class.java,
        )
        method?.invoke(null, context)
    }

    fun downloadReceiptAsPdfForTxHistory(
        context: Context,
        transactionCode: String,
        paymentMethod: String?,
        listener: ReceiptDownloaderListener,
    ) {
        val method = receiptPrinterHelperClass?.getDeclaredMethod(
            "downloadReceiptAsPdfForTxHistory",
            Context::class.java,
            String::class.java,
            String::class.java,
            ReceiptDownloaderListener::class.java,
        )
        method?.invoke(null, context, transactionCode, paymentMethod, listener)
    }

    fun downloadReceiptAsPdfForTxSuccess(
        context: Context,
        transactionCode: String,
        receiptUrls: Map<String, String>,
        listener: ReceiptDownloaderListener,
    ) {
        val method = receiptPrinterHelperClass?.getDeclaredMethod(
            "downloadReceiptAsPdfForTxSuccess",
            Context::class.java,
            String::class.java,
            Map::class.java,
            ReceiptDownloaderListener::class.java,
        )
        method?.invoke(null, context, transactionCode, receiptUrls, listener)
    }

    fun isAutoPrintingEnabled(context: Context): Boolean {
        val method = receiptPrinterHelperClass?.getDeclaredMethod(
            "isAutoPrintingEnabled",
            Context::class.java,
        )
        // When the helper class is absent this returns false, just as the void methods are
        // skipped.
        return method?.invoke(null, context) as Boolean? ?: false
    }

    private fun isPrintingEnabled(context: Context): Boolean {
        val method = receiptPrinterHelperClass?.getDeclaredMethod(
            "isPrintingEnabled",
            Context::class.java,
        )
        // An absent class and a null result from invoke both come out as false.
        return method?.invoke(null, context) as Boolean? ?: false
    }

    fun isPrintingFeatureEnabled(context: Context): Boolean {
        val method = receiptPrinterHelperClass?.getDeclaredMethod(
            "isPrintingFeatureEnabled",
            Context::class.java,
        )
        return method?.invoke(null, context) as Boolean? ?: false
    }

    private fun isPrinterSelected(context: Context): Boolean {
        val method = receiptPrinterHelperClass?.getDeclaredMethod(
            "isPrinterSelected",
            Context::class.java,
        )
        return method?.invoke(null, context) as Boolean
    }

    fun isReceiptPrintingConfigured(context: Context): Boolean {
        // Because && short-circuits, isPrinterSelected is called only when isPrintingEnabled
        // returned true, which cannot happen while the helper class is absent.
        return isPrintingEnabled(context) && isPrinterSelected(context)
    }

    fun printReceiptForTxHistory(
        activity: Activity,
        transactionCode: String,
        receiptSecret: String?,
    ) {
        val method = receiptPrinterHelperClass?.getDeclaredMethod(
            "printReceiptForTxHistory",
            Activity::class.java,
            String::class.java,
            String::class.java,
        )
        // receiptSecret may be null; it is passed unchanged into the helper's String parameter.
        method?.invoke(null, activity, transactionCode, receiptSecret)
    }

    fun printReceiptForTxSuccess(
        activity: Activity,
        receiptUrls: Map<String, String>,
    ) {
        val method = receiptPrinterHelperClass?.getDeclaredMethod(
            "printReceiptForTxSuccess",
            Activity::class.java,
            Map::class.java,
        )
        method?.invoke(null, activity, receiptUrls)
    }
}
