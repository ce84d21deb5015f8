package app.helpers

import app.common.Contract
import app.feedback.HttpRequestSpec
import app.screenshot.ScreenshotContract
import android.content.SharedPreferences
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.Log
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.WorkGenerationalId
import app.cart.CartItem
import app.cart.CartItemAccessibility
import app.cart.CartItemSupport
import app.cart.CartItemUiModel
import app.cart.PriceLabelBuilder
import dispatchers.DispatcherProvider
import app.crypto.HmacOption
import app.crypto.HmacParams
import app.crypto.KeyParserSpec
import app.crypto.KeySerializationData
import app.crypto.KeySerializerSpec
import app.crypto.ParametersParserSpec
import app.crypto.ParametersSerializationData
import app.crypto.ParametersSerializerSpec
import app.crypto.ParserLookupKey
import app.crypto.SerializerLookupKey
import app.device.DeviceInfo
import app.image.ImageUrlResolver
import app.input.DispatchState
import app.input.InteropCallback
import app.input.InteropDispatchCallback
import app.input.InteropFilter
import app.input.MotionEventBridge
import app.input.PointerChange
import app.input.PointerEventData
import app.json.JsonParser
import app.layout.NodeCoordinates
import app.marketing.ImageMedia
import app.marketing.MarketingMaterialMapper
import app.marketing.MarketingMaterialRequest
import app.marketing.MarketingMaterialUiModel
import app.marketing.MarketingMedia
import app.marketing.VideoMedia
import app.net.CacheWorker
import app.net.QueuedRequest
import app.net.RequestLog
import resources.ResourceProvider
import app.sessions.SendQueuedMessagesTask
import app.text.TemplateFormatter
import com.google.android.gms.internal.measurement.F1_2
import com.google.android.gms.internal.measurement.a2
import com.google.android.gms.internal.measurement.e_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.u_2
import de.fenrorel.lounge.cart.data.model.CartItemStatus
import de.fenrorel.lounge.solnomex.data.model.CampaignImageDataResponse
import de.fenrorel.lounge.network.exception.ExtendedHttpException
import de.fenrorel.lounge.pdp.data.MarketingMaterialsBrandsProviderImpl
import de.fenrorel.lounge.pdp.marketingmaterials.data.Entity
import de.fenrorel.lounge.pdp.marketingmaterials.data.MarketingMaterialResponse
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.ui.account.StepUpException
import de.fenrorel.lounge.useraccount.data.SsoStepUpResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import okhttp3.Cookie
import retrofit2.HttpException
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.PriorityBlockingQueue
import kotlin.coroutines.CoroutineContext
import android.graphics.Typeface
import android.net.Uri
import app.catalog.CatalogDataSource
import app.crypto.SerializationRegistryState
import app.emoji.EmojiGlyph
import app.emoji.EmojiTrieNode
import app.featureconfig.FeatureService
import app.feedback.FeedbackLogger
import app.reco.RecoConfig
import app.reco.RecoRequest
import app.reco.RecoType
import app.screenshot.EditorEventHandler
import app.screenshot.EditorFinishHandler
import app.screenshot.ScreenshotEditor
import de.fenrorel.lounge.tracking.tool.TrackingService
import app.util.Conditions
import com.lorrovia.sdk.ubform.screenshot.UbImageSource
import com.lorrovia.sdk.ubform.sdk.form.model.UbInternalTheme
import de.fenrorel.lounge.article.data.model.ArticleResponse
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.customer.data.UserGender
import tortemex.com.google.protobuf.D_2
import tortemex.com.google.protobuf.R0_2
import java.nio.ByteBuffer

// AppRepository's members that no file calls under these names (no kept member of AppRepository
// calls them either): copies of library code the decompiler merged in (WorkManager's SystemIdInfo
// DAO, Volley's request queue, Tink's serialization registry, Compose pointer interop, cookies) and
// project mappings whose callers are not in the sources. Each returns to AppRepository once a
// caller needs it (toCartItemUiModel: its role is built only by app.di3.AppComponent.createCartModule,
// which nothing calls, for a ServiceCartModule that exists nowhere).
@Suppress("UNCHECKED_CAST")
abstract class AppRepositoryPending {
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    /**
     * The insert and its commit share one transaction. If insert throws, setTransactionSuccessful
     * is skipped and endTransaction rolls back.
     */
    fun insertSystemIdInfo(systemIdInfo: SystemIdInfo) {
        val database: RoomDatabase = first as WorkDatabase_Impl
        // Rejects a blocking call made from inside a suspending Room transaction.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (second as EntityInsertionAdapter<SystemIdInfo>).insert(systemIdInfo)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Non-string preference values are skipped. A cookie that fails to deserialize is logged by
     * key and left out, so one bad entry does not drop the rest.
     */
    fun loadCookies(): ArrayList<Cookie> {
        val entries = (fourth as Lazy<SharedPreferences>).value.all.entries
        val cookies = ArrayList<Cookie>()
        for (entry in entries) {
            val key = entry.key
            val value = entry.value
            var cookie: Cookie? = null
            if ((value as? String) != null) {
                val result = runCatching {
                    (second as androidx.sqlite.db.framework.d_2).l(value) as Cookie
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    val message = "Could not deserialize cookie: (key: $key)"
                    (third as Watchdog).warning(error, message)
                }
                cookie = result.getOrNull()
            }
            if (cookie != null) {
                cookies.add(cookie)
            }
        }
        return cookies
    }

    /**
     * A key in the map, even one mapped to null, means a request with that cacheKey is already in
     * flight. The first caller stores the null marker and is sent to the network (returns false).
     * Later callers with the same key are parked in the list and return true. This method and
     * onNoUsableResponseReceived lock on this instance, so they never interleave.
     */
    @Synchronized
    fun maybeAddToWaitingRequests(request: QueuedRequest): Boolean {
        val waitingRequests = first as HashMap<String, MutableList<QueuedRequest>?>
        val cacheKey = request.cacheKey()
        if (waitingRequests.containsKey(cacheKey)) {
            var stagedRequests = waitingRequests[cacheKey]
            if (stagedRequests == null) {
                stagedRequests = ArrayList()
            }
            request.addMarker("waiting-for-response")
            stagedRequests.add(request)
            waitingRequests[cacheKey] = stagedRequests
            if (RequestLog.enabled) {
                RequestLog.verbose("Request for cacheKey=%s is in flight, putting on hold.", cacheKey)
            }
            return true
        }
        waitingRequests[cacheKey] = null
        synchronized(request.lock) {
            request.completeListener = this
        }
        if (RequestLog.enabled) {
            RequestLog.verbose("new request, sending to network %s", cacheKey)
        }
        return false
    }

    /**
     * Removing the key frees it when nobody waits. If requests are waiting, the first one is
     * promoted and re-queued, and the rest are put back under the same key. The key then stays
     * marked as in flight while the promoted request runs.
     */
    @Synchronized
    fun onNoUsableResponseReceived(request: QueuedRequest) {
        val waitingRequests = first as HashMap<String, MutableList<QueuedRequest>?>
        val cacheKey = request.cacheKey()
        val stagedRequests = waitingRequests.remove(cacheKey)
        if (stagedRequests != null && !stagedRequests.isEmpty()) {
            if (RequestLog.enabled) {
                RequestLog.debug("%d waiting requests for cacheKey=%s; resend to network", stagedRequests.size, cacheKey)
            }
            val nextRequest = stagedRequests.removeAt(0)
            waitingRequests[cacheKey] = stagedRequests
            synchronized(nextRequest.lock) {
                nextRequest.completeListener = this
            }
            if ((third as CacheWorker?) != null) {
                val queue = fourth as PriorityBlockingQueue<QueuedRequest>?
                if (queue != null) {
                    try {
                        queue.put(nextRequest)
                    } catch (e: InterruptedException) {
                        RequestLog.error("Couldn't add request to queue. %s", e.toString())
                        Thread.currentThread().interrupt()
                        val worker = third as CacheWorker
                        worker.quit = true
                        worker.interrupt()
                    }
                }
            }
        }
    }

    /**
     * offer returns false instead of blocking when the deque is full. The message is then dropped
     * and only logged.
     */
    fun enqueueMessage(message: Message) {
        val queue = third as LinkedBlockingDeque<Message>
        if (queue.offer(message)) {
            Log.d("SessionLifecycleClient", "Queued message " + message.what + ". Queue size " + queue.size)
            return
        }
        Log.d("SessionLifecycleClient", "Failed to enqueue message " + message.what + ". Dropping.")
    }

    /**
     * The lookup key is the serialization class plus the parser's object identifier. Registering
     * an equal parser again does nothing. A non-equal parser under the same key throws. Equality
     * is checked in both directions, so a one-sided equals cannot let a different parser replace
     * the existing one.
     */
    @Throws(GeneralSecurityException::class)
    fun registerKeyParser(parser: KeyParserSpec) {
        val serializationClass = KeySerializationData::class.java
        val objectIdentifier = parser.objectIdentifier
        val index = ParserLookupKey(serializationClass, objectIdentifier)
        val keyParsers = second as HashMap<ParserLookupKey, KeyParserSpec>
        if (keyParsers.containsKey(index)) {
            val existing = keyParsers[index]
            if (existing != parser || parser != existing) {
                val message = "Attempt to register non-equal parser for already existing object of type: $index"
                throw GeneralSecurityException(message)
            }
            return
        }
        keyParsers[index] = parser
    }

    /**
     * Same rule as registerKeyParser, keyed by key class and serialization class.
     */
    @Throws(GeneralSecurityException::class)
    fun registerKeySerializer(serializer: KeySerializerSpec) {
        val index = SerializerLookupKey(serializer.keyClass, KeySerializationData::class.java)
        val keySerializers = first as HashMap<SerializerLookupKey, KeySerializerSpec>
        if (keySerializers.containsKey(index)) {
            val existing = keySerializers[index]
            if (existing != serializer || serializer != existing) {
                throw GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: "
                        + index)
            }
            return
        }
        keySerializers[index] = serializer
    }

    /**
     * Same rule as registerKeyParser, using the parameters parser map.
     */
    @Throws(GeneralSecurityException::class)
    fun registerParametersParser(parser: ParametersParserSpec) {
        val serializationClass = ParametersSerializationData::class.java
        val objectIdentifier = parser.objectIdentifier
        val index = ParserLookupKey(serializationClass, objectIdentifier)
        val parametersParsers = fourth as HashMap<ParserLookupKey, ParametersParserSpec>
        if (parametersParsers.containsKey(index)) {
            val existing = parametersParsers[index]
            if (existing != parser || parser != existing) {
                val message = "Attempt to register non-equal parser for already existing object of type: $index"
                throw GeneralSecurityException(message)
            }
            return
        }
        parametersParsers[index] = parser
    }

    /**
     * Same rule as registerKeyParser, using the parameters serializer map.
     */
    @Throws(GeneralSecurityException::class)
    fun registerParametersSerializer(serializer: ParametersSerializerSpec) {
        val index = SerializerLookupKey(serializer.parametersClass, ParametersSerializationData::class.java)
        val parametersSerializers = third as HashMap<SerializerLookupKey, ParametersSerializerSpec>
        if (parametersSerializers.containsKey(index)) {
            val existing = parametersSerializers[index]
            if (existing != serializer || serializer != existing) {
                throw GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: "
                        + index)
            }
            return
        }
        parametersSerializers[index] = serializer
    }

    fun removeCookies(cookies: ArrayList<Cookie>) {
        if (cookies.isEmpty()) {
            return
        }
        val editor = (fourth as Lazy<SharedPreferences>).value.edit()
        for (cookie in cookies) {
            editor.remove("${if (cookie.secure) "https" else "http"}://${cookie.domain}${cookie.path}|${cookie.name}")
        }
        editor.apply()
    }

    fun saveCookies(cookies: ArrayList<Cookie>) {
        if (cookies.isEmpty()) {
            return
        }
        val editor = (fourth as Lazy<SharedPreferences>).value.edit()
        for (cookie in cookies) {
            val result = runCatching {
                (second as androidx.sqlite.db.framework.d_2).p(cookie) as String
            }
            val error = result.exceptionOrNull()
            var scheme = "http"
            if (error != null) {
                val message = "Could not serialize cookie: " +
                        "${if (cookie.secure) "https" else "http"}://${cookie.domain}${cookie.path}|${cookie.name}"
                (third as Watchdog).warning(error, message)
            }
            val serialized = result.getOrNull()
            if (cookie.secure) {
                scheme = "https"
            }
            editor.putString("$scheme://${cookie.domain}${cookie.path}|${cookie.name}", serialized)
        }
        editor.apply()
    }

    /**
     * Every queued message is drained first and the new one is appended last, so they are sent in
     * arrival order.
     */
    fun sendToService(messageCode: Int) {
        val messages = ArrayList<Message>()
        (third as LinkedBlockingDeque<Message>).drainTo(messages)
        val message = Message.obtain(null, messageCode, 0, 0)
        messages.add(message)
        CoroutineScope(first as CoroutineContext).launch(block = SendQueuedMessagesTask(this, messages))
    }

    /**
     * Forwards only while dispatching. The state is reset to NotDispatching either way, so one
     * event never dispatches twice.
     */
    fun dispatchToView(event: PointerEventData) {
        if ((second as DispatchState) == DispatchState.Dispatching) {
            val coordinates = first as NodeCoordinates?
                ?: throw IllegalStateException("layoutCoordinates not set")
            MotionEventBridge.dispatch(event, coordinates.localToRoot(0L), InteropCallback(fourth as InteropFilter, 1), true)
        }
        second = DispatchState.NotDispatching
    }

    /**
     * Statements run in iterator order. The loop stops at the first result that is a g_2 and
     * returns it. An empty block returns o_2.N.
     */
    fun evaluateBlock(block: e_2): o_2 {
        var result = o_2.N
        val iterator = block.r()
        while (iterator.hasNext()) {
            val statement = block.t(iterator.next() as Int)
            result = (second as u_2).c(this, statement)
            if (result is g_2) {
                break
            }
        }
        return result
    }

    /**
     * The child starts with empty maps and shares this instance's interpreter. Lookups fall
     * through to this scope.
     */
    fun createChild(): AppRepository {
        return AppRepository(this, second as u_2)
    }

    /**
     * All four slots are required, and the checks run before any value is used. The key must be at
     * least 16 bytes. The tag must be at least 10 bytes and no longer than the hash output: SHA1
     * 20, SHA224 28, SHA256 32, SHA384 48, SHA512 64.
     */
    @Throws(GeneralSecurityException::class)
    fun buildHmacParameters(): HmacParams {
        val keySize = first as Int?
        if (keySize == null) {
            throw GeneralSecurityException("key size is not set")
        }
        if ((second as Int?) == null) {
            throw GeneralSecurityException("tag size is not set")
        }
        if ((third as HmacOption?) == null) {
            throw GeneralSecurityException("hash type is not set")
        }
        if ((fourth as HmacOption?) == null) {
            throw GeneralSecurityException("variant is not set")
        }
        if (keySize < 16) {
            throw InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; must be at least 16 bytes",
                first as Int?))
        }
        val tagSize = second as Int
        val hashType = third as HmacOption
        if (tagSize < 10) {
            throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes",
                tagSize))
        }
        if (hashType == HmacOption.SHA1) {
            if (tagSize > 20) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1",
                    tagSize))
            }
        } else if (hashType == HmacOption.SHA224) {
            if (tagSize > 28) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224",
                    tagSize))
            }
        } else if (hashType == HmacOption.SHA256) {
            if (tagSize > 32) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256",
                    tagSize))
            }
        } else if (hashType == HmacOption.SHA384) {
            if (tagSize > 48) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384",
                    tagSize))
            }
        } else {
            // Any hash type other than the five listed is rejected.
            if (hashType != HmacOption.SHA512) {
                throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
            }
            if (tagSize > 64) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512",
                    tagSize))
            }
        }
        // The argument order is key size, tag size, fourth slot, then third slot. Keep it in line
        // with HmacParams.
        return HmacParams(first as Int, second as Int, fourth as HmacOption, third as HmacOption)
    }

    /**
     * Prices are in cents. For example, sale 1999 and original 2999 show a discount of 10.0 when
     * no percentage is given, and salePriceAmount is 19.99. A given discount percentage takes
     * precedence over the computed amount.
     */
    fun toCartItemUiModel(cartItem: CartItem, campaignId: String, origin: String?): CartItemUiModel {
        val currencyHelper = fourth as AppRepository
        val salePrice = cartItem.salePrice
        val formattedSalePrice = currencyHelper.formatPrice(salePrice)
        val originalPrice = cartItem.originalPrice
        val formattedOriginalPrice = currencyHelper.formatPrice(originalPrice)
        val salePriceValue = cartItem.salePrice
        val salePriceAmount = salePriceValue / 100.0
        val discountPercentage = cartItem.discountPercentage
        val originalPriceValue = cartItem.originalPrice
        val discount = if (discountPercentage != null) {
            discountPercentage.toDouble()
        } else {
            currencyHelper.discountAmount(originalPriceValue, salePrice)
        }
        val loyaltyBenefitType = cartItem.loyaltyBenefitType
        val loyaltyBenefit = if (loyaltyBenefitType != null) {
            (second as CartItemSupport).loyaltyBenefit(loyaltyBenefitType, null)
        } else {
            null
        }
        val priceLabelBuilder = first as PriceLabelBuilder
        val labelResources = priceLabelBuilder.resources as ResourceProvider
        var label = labelResources.getString(2131952602)
        // Keeps the label on one line
        label = label.replace(' ', '\u00a0')
        val builder = SpannableStringBuilder()
        builder.append(label)
        builder.append(labelResources.getString(2131952508))
        builder.append(' ')
        builder.append((priceLabelBuilder.currencyHelper as AppRepository).formatPrice(originalPrice))
        if (discountPercentage != null) {
            builder.append('\u00a0')
            builder.append("-$discountPercentage%")
        }
        val priceLabel = SpannedString(builder)
        // Locale.ROOT keeps the digits ASCII in any locale. The date uses the device's default
        // time zone, and the range is produced only when both dates are set, for example
        // "20240101_20240131".
        val locale = Locale.ROOT
        val format: Format = SimpleDateFormat("yyyyMMdd", locale)
        val startDate = cartItem.startDate
        val endDate: Long?
        val dateRange = if (startDate != null && cartItem.endDate.also { endDate = it } != null) {
            format.format(startDate) + "_" + format.format(endDate)
        } else {
            null
        }
        val support = third as CartItemSupport
        val accessibilityCurrencyHelper = support.currencyHelper as AppRepository
        val formattedAccessibilitySalePrice = accessibilityCurrencyHelper.formatPrice(salePrice)
        val accessibilityResources = support.resources as ResourceProvider
        val priceDescription = TemplateFormatter.format(accessibilityResources.getString(2131951648), formattedAccessibilitySalePrice)
        val nameDescription = TemplateFormatter.format(accessibilityResources.getString(2131951647), cartItem.name)
        val originalPriceBuilder = StringBuilder()
        val originalPriceTemplate = accessibilityResources.getString(2131951651)
        originalPriceBuilder.append(TemplateFormatter.format(originalPriceTemplate, accessibilityCurrencyHelper.formatPrice(originalPrice)))
        if (discountPercentage != null) {
            originalPriceBuilder.append(' ')
            originalPriceBuilder.append(TemplateFormatter.format(accessibilityResources.getString(2131951649), discountPercentage.toString()))
        }
        val originalPriceDescription = originalPriceBuilder.toString()
        val sizeLabel = cartItem.size.label
        val accessibility = CartItemAccessibility(priceDescription, nameDescription, originalPriceDescription, sizeLabel)
        val itemStatus = cartItem.status
        // A missing status is shown as AVAILABLE.
        val status = itemStatus ?: CartItemStatus.AVAILABLE
        return CartItemUiModel(
            cartItem.id,
            cartItem.sku,
            cartItem.imageUrl,
            cartItem.thumbnailUrl,
            formattedSalePrice,
            formattedOriginalPrice,
            salePriceValue,
            salePriceAmount,
            originalPriceValue,
            discount,
            cartItem.availableStock,
            cartItem.maxQuantity,
            cartItem.reservationExpiry,
            cartItem.brand,
            cartItem.name,
            cartItem.color,
            cartItem.garmentType,
            cartItem.quantity,
            campaignId,
            origin,
            cartItem.brandCode,
            cartItem.categoryCode,
            cartItem.silhouette,
            cartItem.material,
            loyaltyBenefit,
            priceLabel,
            dateRange,
            false,
            false,
            accessibility,
            status
        )
    }

    /**
     * If any change was already consumed, the event goes to dispatchToView, which also ends
     * dispatching. On the final pass of an event that is still dispatching, every change is
     * consumed so later handlers skip it.
     */
    fun dispatchPointerEvent(event: PointerEventData, isFinalPass: Boolean) {
        val changes = event.changes as List<*>
        val size = changes.size
        for (index in 0 until size) {
            if ((changes[index] as PointerChange).isConsumed()) {
                dispatchToView(event)
                return
            }
        }
        val coordinates = first as NodeCoordinates?
            ?: throw IllegalStateException("layoutCoordinates not set")
        val filter = fourth as InteropFilter
        MotionEventBridge.dispatch(event, coordinates.localToRoot(0L), InteropDispatchCallback(this, 6, filter), false)
        if ((second as DispatchState) == DispatchState.Dispatching) {
            if (isFinalPass) {
                for (index in 0 until size) {
                    (changes[index] as PointerChange).consume()
                }
            }
            val internalEvent: F1_2? = event.internalEvent
            if (internalEvent != null) {
                internalEvent.b = !filter.disallowIntercept
            }
        }
    }

    /**
     * Tablets use the 1x1 image scaled to 0.25. Phones use the mobile URL. If the chosen source is
     * missing, the result is null.
     */
    fun campaignImageUrl(response: CampaignImageDataResponse): String? {
        val isTablet = (third as DeviceInfo).isTablet()
        val resolver = second as ImageUrlResolver
        if (isTablet) {
            val url = imageUrlForAspectRatio(response, "1x1")
            if (url != null) {
                return resolver.scaledUrl(url, 0.25f)
            }
        } else {
            val mobile = response.mobile
            if (mobile != null) {
                return resolver.resolve(mobile)
            }
        }
        return null
    }

    /**
     * Bind indexes start at 1. Only the first row is read, and no row gives null. The cursor and
     * statement are released in finally even when reading throws. A stored null work_spec_id
     * throws at !!.
     */
    fun getSystemIdInfo(id: WorkGenerationalId): SystemIdInfo? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?", 2)
        val workSpecId: String? = id.workSpecId
        if (workSpecId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, workSpecId)
        }
        statement.bindLong(2, id.generation.toLong())
        val database: RoomDatabase = first as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        val cursor = a2.K(database, statement, false)
        var systemIdInfo: SystemIdInfo?
        try {
            val workSpecIdIndex = io.reactivex.exceptions.a_2.u(cursor, "work_spec_id")
            val generationIndex = io.reactivex.exceptions.a_2.u(cursor, "generation")
            val systemIdIndex = io.reactivex.exceptions.a_2.u(cursor, "system_id")
            val moveToFirst = cursor.moveToFirst()
            systemIdInfo = null
            if (moveToFirst) {
                val storedWorkSpecId: String? = if (!cursor.isNull(workSpecIdIndex)) cursor.getString(workSpecIdIndex) else null
                val generation = cursor.getInt(generationIndex)
                val systemId = cursor.getInt(systemIdIndex)
                systemIdInfo = SystemIdInfo(storedWorkSpecId!!, generation, systemId)
            }
        } finally {
            cursor.close()
            statement.release()
        }
        return systemIdInfo
    }

        // Returns the message with the largest getWhen among those matching what. Ties keep the
        // first one found, and no match gives null.
        fun latestMessageOfType(repository: AppRepository, messages: ArrayList<Message>, what: Int): Message? {
            val matching = ArrayList<Message>()
            for (message in messages) {
                if (message.what == what) {
                    matching.add(message)
                }
            }
            return matching.maxByOrNull { it.getWhen() }
        }

        fun imageUrlForAspectRatio(response: CampaignImageDataResponse, aspectRatio: String): String? {
            val campaigns = response.campaigns
            // Null campaigns count as an empty list. The first image with a matching ratio wins.
            val image = (campaigns ?: emptyList()).firstOrNull { it.aspectRatio == aspectRatio }
            if (image != null) {
                return image.url
            }
            return null
        }

    // session 5: roles nothing constructs (the gms measurement scope (parent, interpreter) with evaluate/isDefined/assign/declare/lookup; the feedback SDK's HTTP request spec (method/getUrl/headers/body, supertype HttpRequestSpec) and screenshot presenter (onViewReady/showImage, supertypes ScreenshotContract, Contract); the reco source (5-arg constructor) with loadRecommendations/fetchCampaign, which nothing calls; Tink registry, emoji metadata and protobuf oneof constructors). AppRepository's supertype list was: HttpRequestSpec, ScreenshotContract, Contract
    /**
     * A DEFAULT source only logs. Any exception while loading is logged, not rethrown.
     */
    fun showImage(uri: Uri) {
        try {
            val editor = fourth as ScreenshotEditor?
            editor?.applyTheme(third as UbInternalTheme)
            when (second as UbImageSource) {
                UbImageSource.GALLERY -> (fourth as ScreenshotEditor?)?.displayGalleryImage(uri)
                UbImageSource.CAMERA -> (fourth as ScreenshotEditor?)?.displayImage(uri)
                UbImageSource.SCREENSHOT -> (fourth as ScreenshotEditor?)?.displayImage(uri)
                UbImageSource.DEFAULT -> FeedbackLogger.logInfo("Error showing image")
                else -> {}
            }
        } catch (e: Exception) {
            FeedbackLogger.logError("Loading screenshot failed: ${e.localizedMessage}")
        }
    }

    fun evaluate(value: o_2): o_2 {
        return (second as u_2).c(this, value)
    }

    /**
     * Walks the parent chain, so a name defined in any ancestor counts.
     */
    fun isDefined(name: String): Boolean {
        if ((third as HashMap<String, o_2>).containsKey(name)) {
            return true
        }
        val parent = first as AppRepository?
        if (parent != null) {
            return parent.isDefined(name)
        }
        return false
    }

    /**
     * A name that is not local but is defined in an ancestor is assigned in that ancestor. Names
     * present in the fourth map are never changed. A null value removes the local binding instead
     * of storing null.
     */
    fun assign(name: String, value: o_2?) {
        val values = third as HashMap<String, o_2>
        if (!values.containsKey(name)) {
            val parent = first as AppRepository?
            if (parent != null && parent.isDefined(name)) {
                parent.assign(name, value)
                return
            }
        }
        if ((fourth as HashMap<String, Any?>).containsKey(name)) {
            return
        }
        if (value == null) {
            values.remove(name)
            return
        }
        values[name] = value
    }

    fun body(): String {
        return fourth as String
    }

    /**
     * Always binds in this scope, even when an ancestor has the same name. Names in the fourth map
     * are skipped, and null removes the binding.
     */
    fun declare(name: String, value: o_2?) {
        if ((fourth as HashMap<String, Any?>).containsKey(name)) {
            return
        }
        val values = third as HashMap<String, o_2>
        if (value == null) {
            values.remove(name)
            return
        }
        values[name] = value
    }

    /**
     * Callbacks and background are set before the image is shown. The image is still shown when no
     * editor is attached.
     */
    fun onViewReady() {
        val editor = fourth as ScreenshotEditor?
        if (editor != null) {
            editor.annotationView.setOnReadyCallback(EditorEventHandler(editor, 0))
            editor.annotationView.setOnPluginSelectedCallback(EditorEventHandler(editor, 1))
            editor.annotationView.setOnPluginFinishedCallback(EditorFinishHandler(editor, 1))
            val cardColor = (third as UbInternalTheme).colors.card
            editor.container.setBackgroundColor(cardColor)
        }
        showImage(first as Uri)
    }

    /**
     * The nearest scope wins. Reaching the root without a match throws IllegalArgumentException.
     */
    fun lookup(name: String): o_2? {
        val values = third as HashMap<String, o_2>
        if (values.containsKey(name)) {
            return values[name]
        }
        val parent = first as AppRepository?
            ?: throw IllegalArgumentException("$name is not defined")
        return parent.lookup(name)
    }

    fun method(): String {
        return first as String
    }

    fun getUrl(): String {
        return second as String
    }

    fun headers(): HashMap<String, String> {
        return third as HashMap<String, String>
    }

    /**
     * Scope constructor: third holds the bindings, and fourth holds the names that assign and
     * declare must leave untouched.
     */
    constructor(parent: AppRepository?, interpreter: u_2) {
        third = HashMap<String, o_2>()
        fourth = HashMap<String, Any?>()
        first = parent
        second = interpreter
    }

    constructor(
        catalogDataSource: CatalogDataSource,
        recoConfig: RecoConfig,
        trackingService: TrackingService,
        featureService: FeatureService,
        dispatchers: DispatcherProvider
    ) {
        first = catalogDataSource
        second = recoConfig
        third = featureService
        fourth = dispatchers
    }

    /**
     * The registry's maps are copied, so later registrations on this instance leave the registry
     * state unchanged.
     */
    constructor(registry: SerializationRegistryState) {
        first = HashMap(registry.keySerializers)
        second = HashMap(registry.keyParsers)
        third = HashMap(registry.parametersSerializers)
        fourth = HashMap(registry.parametersParsers)
    }

    /**
     * Builds a char array with two slots per metadata item and a trie of all glyphs. Both counts
     * come from the same flatbuffer vector field, whose first int is the vector length. For
     * example, 3 items give a 6-char array.
     */
    constructor(typeface: Typeface, metadataList: androidx.emoji2.text.flatbuffer.b_2) {
        fourth = typeface
        first = metadataList
        third = EmojiTrieNode(1024)
        val listOffset = metadataList.a(6)
        val charCount: Int
        if (listOffset != 0) {
            val position = listOffset + metadataList.a
            val vectorStart = (metadataList.d as ByteBuffer).getInt(position) + position
            charCount = (metadataList.d as ByteBuffer).getInt(vectorStart)
        } else {
            charCount = 0
        }
        second = CharArray(charCount * 2)
        val countOffset = metadataList.a(6)
        val itemCount: Int
        if (countOffset != 0) {
            val position = countOffset + metadataList.a
            val vectorStart = (metadataList.d as ByteBuffer).getInt(position) + position
            itemCount = (metadataList.d as ByteBuffer).getInt(vectorStart)
        } else {
            itemCount = 0
        }
        for (index in 0 until itemCount) {
            val glyph = EmojiGlyph(this, index)
            val item = glyph.metadataItem()
            val idOffset = item.fieldOffset(4)
            val codepoint = if (idOffset != 0) (item.buffer as ByteBuffer).getInt(idOffset + item.position) else 0
            val charIndex = index * 2
            // Character.toChars writes one char for a codepoint up to 0xFFFF and a surrogate pair
            // above it, so each item needs index * 2 as its start.
            Character.toChars(codepoint, second as CharArray, charIndex)
            val lengthItem = glyph.metadataItem()
            val lengthOffset = lengthItem.fieldOffset(16)
            val codepointsLength: Int
            if (lengthOffset != 0) {
                val position = lengthOffset + lengthItem.position
                val vectorStart = (lengthItem.buffer as ByteBuffer).getInt(position) + position
                codepointsLength = (lengthItem.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                codepointsLength = 0
            }
            // A glyph with no codepoints would give end = -1 for the trie, so zero-length entries
            // are rejected here.
            Conditions.checkArgument("invalid metadata codepoint length", codepointsLength > 0)
            val endItem = glyph.metadataItem()
            val endOffset = endItem.fieldOffset(16)
            val endLength: Int
            if (endOffset != 0) {
                val position = endOffset + endItem.position
                val vectorStart = (endItem.buffer as ByteBuffer).getInt(position) + position
                endLength = (endItem.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                endLength = 0
            }
            // The trie range is inclusive, from 0 to codepoint count minus 1.
            val end = endLength - 1
            (third as EmojiTrieNode).put(glyph, 0, end)
        }
    }

    /**
     * Accessor names come from camelCaseName. For example, "Payload" gives getPayloadCase on
     * message and builder, and clearPayload on the builder.
     */
    constructor(descriptor: D_2, camelCaseName: String, messageClass: Class<*>, builderClass: Class<*>) {
        first = descriptor
        second = R0_2.`_access$1000`(messageClass, "get" + camelCaseName + "Case", arrayOf<Class<*>>())
        third = R0_2.`_access$1000`(builderClass, "get" + camelCaseName + "Case", arrayOf<Class<*>>())
        fourth = R0_2.`_access$1000`(builderClass, "clear" + camelCaseName, arrayOf<Class<*>>())
    }


        // A "unisex" request uses the user's own gender, and any other value is mapped directly.
        // Eleven articles are fetched because the article whose sku equals request.sku is filtered
        // out. For example, 11 fetched minus 1 source article leaves 10, and take(10) caps the
        // result in case the source was absent. A null body throws.
        suspend fun loadRecommendations(repository: AppRepository, request: RecoRequest): List<ArticleResponse> {
            val gender: UserGender? = if ("unisex".equals(request.gender, ignoreCase = true)) {
                request.userGender
            } else {
                UserGender.fromValue(request.gender)
            }
            val sortType = SortType.RELEVANCE
            val filters = request.filters + ("reco" to "true")
            val recoSource = when (request.recoType) {
                RecoType.PDP_COLOR_RECO -> "pdp-color"
                RecoType.PDP_CATEGORY_RECO -> "pdp-category"
                else -> null
            }
            val response = (repository.first as CatalogDataSource)
                .getArticles(request.campaignId, sortType, 0, 11, gender, filters, false, recoSource, request.sku)
                .await()
            val articles = requireNotNull(response.body())
            val recommendations = ArrayList<ArticleResponse>()
            for (article in articles as Iterable<ArticleResponse>) {
                if (article.sku != request.sku) {
                    recommendations.add(article)
                }
            }
            return recommendations.take(10)
        }

}
