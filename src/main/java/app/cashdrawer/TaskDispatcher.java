/*
 * Gathers several unrelated callbacks into one final class: the constructor stores a target, a
 * kind number and a payload, and each interface method casts those two objects according to kind
 * to choose its body. get() forwards the payload to one backend call, accept() pushes a received
 * value into LiveData, and apply() either builds a MenuCourse from an SQLite database (kind 1) or
 * turns one fetched Item into a CourseChoiceItem (any other kind, which kind 1 creates itself with
 * kind 2). subscribe() bridges a coroutine Flow into an Rx emitter. run() drives a cash drawer: it
 * checks status, reads an inventory, requests a change amount, records the outcome on the drawer's
 * status object and finally releases the drawer's semaphore. The three fields are final and
 * nothing else is stored, so every instance keeps one fixed target, kind and payload for its whole
 * life.
 */
package app.cashdrawer;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import io.reactivex.Completable;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import androidx.lifecycle.MutableLiveData;

import app.bill.ReceiptUtils;
import app.catalog.CategoryConverter;
import app.catalog.DepartmentConverter;
import app.catalog.ItemListBuilder;
import app.catalog.OptionBindingDataSource;
import app.catalog.OptionDataSource;
import app.catalog.OptionValueBindingDataSource;
import app.catalog.OptionValueLoader;
import app.catalog.OptionValueLoader2;
import app.catalog.PriceLoader;
import app.catalog.SalesModeLoader;
import app.catalog.SkuMapper;
import app.catalog.TaxLoader;
import app.dal.sqlite.SqliteSettingDao;
import app.dao.sqlite.ImageDao;
import app.dao2.CategoryQuery;
import app.dao2.DepartmentSqliteDao;
import app.dao2.OptionBindingRetriever;
import app.dao2.OptionQuery;
import app.dao2.OptionValueBindingReader;
import app.dao2.OptionValueRetriever;
import app.dao2.SQLiteSkuDao;
import app.dao2.SalesModeReader;
import app.dao2.SqliteItemRepository;
import app.dao2.SqlitePriceDao;
import app.dao2.TaxSqliteRetriever;
import service.ServiceException;
import app.helpers.EntityMapper;
import app.itemmapping.ItemImageSearch;
import app.locale.filter.LocalizedStringFilterMapper;
import app.menu.CourseChoiceItem;
import app.menu.MenuCourse;
import app.printer2.CashChangePrintTask;
import app.printer2.PrinterException;
import app.printer2.ReceiptTotalsPrinter;
import query.QueryResult;
import app.settings.ItemListSettingLoader;

import com.torvifen.fenlevia.app.db.settings.entity.ItemListSettingValue;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityPrepaidTransactionPostServiceImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.PointsTransactionImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.PromosUsagesRequest;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.Price;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.impl.CategoryFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemIdOrCategoryOrLocalFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionBindingFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueBindingFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.PriceFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.TaxFilterImpl;
import com.torvifen.fenlevia.bl.menu.entity.Course;
import com.torvifen.fenlevia.bl.menu.entity.CourseChoice;
import com.torvifen.fenlevia.bl.payment.device.entity.AutomaticDrawerStatus;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AutomaticDrawerResponse;
import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.ItemImageFilter;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.impl.ItemImageFilterImpl;
import com.torvifen.fenlevia.bl.service.api.entity.DeviceActivation;
import com.torvifen.fenlevia.bl.sync.entity.impl.SyncRequestImpl;
import com.torvifen.fenlevia.alrovio.drawer.DenominationEntry;
import com.torvifen.fenlevia.alrovio.drawer.DenominationType;
import com.torvifen.fenlevia.alrovio.drawer.InventoryType;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.CashinfinityDrawer;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.CashinfinityManager;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.change.ChangeRequest;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.change.ChangeResponse;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.OperationOption;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.ResponseBase;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.event.EmptyStackerEvent;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.getstatus.GetStatusResponse;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.inventory.CashInventory;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.inventory.Denomination;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.inventory.InventoryRequest;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.inventory.InventoryResponse;
import com.torvifen.fenlevia.webservice.okhttp.OkHttpFenleviaAppBackend;

import taltaren.TaltaRen;
import taltaren.TaltaRenResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Currency;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.rx2.RxConvertKt;

import java.util.Objects;

import service.ThrowingSupplier;

import util.either.Either;

/**
 * Shared callback implementation; {@code kind} selects which body runs.
 */
public final class TaskDispatcher implements Consumer, com.google.common.base.Function, Action, ThrowingSupplier, ObservableOnSubscribe {
    /**
     * Selects the body inside each interface method, and each method reads it differently: get()
     * uses 7 to 11 and has a default for all other values, accept() uses 4 and 5, and apply() uses
     * 1. A kind paired with the wrong method still runs that method's default branch.
     */
    public final int kind;
    /**
     * Object on which the chosen body acts, such as the backend, a LiveData, a database, a Course,
     * a coroutine context or the drawer; its runtime type must match what the chosen kind casts it
     * to, or a ClassCastException is thrown.
     */
    public final Object target;
    /**
     * Second input for the chosen body, such as a request object, a Printer, a Context, a filter
     * mapper, a price map, a Flow or the change amount, cast per kind like target.
     */
    public final Object payload;

    /**
     * Argument order differs from field order: target comes first, kind second and payload third,
     * as in new TaskDispatcher(course, 2, hashMap2) below.
     */
    public TaskDispatcher(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Kinds 7 to 11 each call one backend method with the payload cast to that method's request
     * type. Every other kind falls to activateDevice, so a mistyped kind ends in a
     * ClassCastException rather than a clear error. A ServiceException from the backend is passed
     * to the caller unchanged.
     */
    @Override
    public final Object get() throws ServiceException {
        // The switch decides only which backend call is made; the result of that call is returned
        // as it is.
        switch (this.kind) {
            case 7:
                return ((OkHttpFenleviaAppBackend) this.target).getLicense((Long) this.payload);
            case 8:
                return ((OkHttpFenleviaAppBackend) this.target).sync((SyncRequestImpl) this.payload);
            case 9:
                return ((OkHttpFenleviaAppBackend) this.target).submitPromoUsages((PromosUsagesRequest) this.payload);
            case 10:
                return ((OkHttpFenleviaAppBackend) this.target).postPointsTransaction((PointsTransactionImpl) this.payload);
            case 11:
                return ((OkHttpFenleviaAppBackend) this.target).postPrepaidTransaction((FidelityPrepaidTransactionPostServiceImpl) this.payload);
            default:
                return ((OkHttpFenleviaAppBackend) this.target).activateDevice((DeviceActivation) this.payload);
        }
    }

    @Override
    public final void accept(Object obj) {
        // Kind 4 reports a lookup result, kind 5 pairs a value with a printer, and every other
        // kind handles a Throwable.
        switch (this.kind) {
            case 4:
                // Kind 4: the target is the key that was searched for and the payload is the
                // LiveData that receives the result.
                String key = (String) this.target;
                MutableLiveData liveData = (MutableLiveData) this.payload;
                Optional optionalItem = (Optional) obj;
                // A present item becomes Either.left(item) and an absent one becomes
                // Either.right(key), so an observer can still see which key found nothing; for
                // example, an empty Optional for key "A12" posts right("A12").
                liveData.setValue(optionalItem.isPresent() ? Either.left((Item) optionalItem.get()) : Either.right(key));
                return;
            // Kind 5: the target is the LiveData and the payload is a fixed Printer; each string
            // received is posted paired with that printer.
            case 5:
                ((MutableLiveData) this.target).setValue(new Pair<>((String) obj, (Printer) this.payload));
                return;
            default:
                // Default kind: the target is a LiveData holding a kotlin Pair and the payload is
                // the Context used to look up message text.
                MutableLiveData errorLiveData = (MutableLiveData) this.target;
                Context context = (Context) this.payload;
                Throwable error = (Throwable) obj;
                // Both branches post FALSE as the first value. Only a PrinterException carries a
                // message, which is looked up from its errorCode; every other Throwable posts a
                // null message.
                if (error instanceof PrinterException) {
                    errorLiveData.setValue(new kotlin.Pair<>(Boolean.FALSE, ReceiptUtils.getPrinterErrorMessage(((PrinterException) error).errorCode, context)));
                    return;
                } else {
                    errorLiveData.setValue(new kotlin.Pair<>(Boolean.FALSE, null));
                    return;
                }
        }
    }

    @Override
    public final Object apply(Object obj) {
        // These copies are read by both branches; in kind 1 target is the database and payload the
        // filter mapper, while in the default branch they are the Course and its price map.
        int i = this.kind;
        Object obj2 = this.payload;
        Object obj3 = this.target;
        switch (i) {
            case 1:
                // Kind 1 maps a Course to a MenuCourse; the database and the
                // LocalizedStringFilterMapper come from the instance, and the Course is the
                // function argument.
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj3;
                LocalizedStringFilterMapper localizedStringFilterMapper = (LocalizedStringFilterMapper) obj2;
                Course course = (Course) obj;
                // Builds a fresh graph of loaders over the same database on every call. Each
                // filter is set to live = TRUE, and each loader is then assigned to fields of the
                // others, so all lookups made by fetchItems share these instances.
                SqliteItemRepository sqliteItemRepository = new SqliteItemRepository(sQLiteDatabase);
                ItemFilterImpl itemFilterImpl = new ItemFilterImpl();
                Boolean bool = Boolean.TRUE;
                itemFilterImpl.live = bool;
                ItemListBuilder itemListBuilder = new ItemListBuilder(sqliteItemRepository, itemFilterImpl, null);
                SQLiteSkuDao sQLiteSkuDao = new SQLiteSkuDao(sQLiteDatabase);
                SkuFilterImpl skuFilterImpl = new SkuFilterImpl();
                skuFilterImpl.live = bool;
                SkuMapper skuMapper = new SkuMapper(sQLiteSkuDao, skuFilterImpl, null);
                // The SkuMapper is attached to the item builder here, but its price source is set
                // only later at 252; the graph is complete only once all the assignments up to 256
                // have run.
                itemListBuilder.variantLookup = skuMapper;
                DepartmentConverter departmentConverter = new DepartmentConverter(new DepartmentSqliteDao(sQLiteDatabase), null, null);
                itemListBuilder.categoryLookup = departmentConverter;
                TaxSqliteRetriever taxSqliteRetriever = new TaxSqliteRetriever(sQLiteDatabase);
                TaxFilterImpl taxFilterImpl = new TaxFilterImpl();
                taxFilterImpl.live = bool;
                departmentConverter.productLoader = new TaxLoader(taxSqliteRetriever, taxFilterImpl);
                ImageDao imageDao = new ImageDao(sQLiteDatabase);
                ItemImageFilter itemImageFilter = new ItemImageFilterImpl().setLive(bool);
                itemListBuilder.localeLookup = new ItemImageSearch(imageDao, itemImageFilter);
                CategoryQuery categoryQuery = new CategoryQuery(sQLiteDatabase);
                CategoryFilterImpl categoryFilterImpl = new CategoryFilterImpl();
                categoryFilterImpl.live = bool;
                CategoryConverter categoryConverter = new CategoryConverter(categoryQuery, categoryFilterImpl);
                itemListBuilder.departmentLookup = categoryConverter;
                OptionBindingRetriever optionBindingRetriever = new OptionBindingRetriever(sQLiteDatabase);
                OptionBindingFilterImpl optionBindingFilterImpl = new OptionBindingFilterImpl();
                optionBindingFilterImpl.live = bool;
                OptionBindingDataSource optionBindingDataSource = new OptionBindingDataSource(optionBindingRetriever, optionBindingFilterImpl);
                itemListBuilder.menuLookup = optionBindingDataSource;
                // One OptionBindingDataSource serves both the item builder and the
                // CategoryConverter, so both read through the same filter.
                categoryConverter.childLoader = optionBindingDataSource;
                OptionValueBindingReader optionValueBindingReader = new OptionValueBindingReader(sQLiteDatabase);
                OptionValueBindingFilterImpl optionValueBindingFilterImpl = new OptionValueBindingFilterImpl();
                optionValueBindingFilterImpl.live = bool;
                OptionValueBindingDataSource optionValueBindingDataSource = new OptionValueBindingDataSource(optionValueBindingReader, optionValueBindingFilterImpl, null);
                itemListBuilder.sortLookup = optionValueBindingDataSource;
                categoryConverter.linkLoader = optionValueBindingDataSource;
                OptionValueRetriever optionValueRetriever = new OptionValueRetriever(sQLiteDatabase);
                OptionValueFilterImpl optionValueFilterImpl = new OptionValueFilterImpl();
                optionValueFilterImpl.live = bool;
                // Held as OptionValueLoader, so the optionLoader assignment at 243 goes through
                // that type.
                OptionValueLoader optionValueLoader = new OptionValueLoader2(optionValueRetriever, optionValueFilterImpl);
                optionValueBindingDataSource.optionValueSource = optionValueLoader;
                OptionQuery optionQuery = new OptionQuery(sQLiteDatabase);
                OptionFilterImpl optionFilterImpl = new OptionFilterImpl();
                optionFilterImpl.live = bool;
                OptionDataSource optionDataSource = new OptionDataSource(optionQuery, optionFilterImpl);
                // A single OptionDataSource feeds both the option value loader and the option
                // binding source.
                optionValueLoader.optionLoader = optionDataSource;
                optionBindingDataSource.optionSource = optionDataSource;
                SalesModeReader salesModeReader = new SalesModeReader(sQLiteDatabase);
                SalesModeLoader salesModeLoader = new SalesModeLoader(salesModeReader);
                SqlitePriceDao sqlitePriceDao = new SqlitePriceDao(sQLiteDatabase);
                PriceFilterImpl priceFilterImpl = new PriceFilterImpl();
                priceFilterImpl.live = bool;
                // This PriceLoader is shared by the SkuMapper, the item builder and the option
                // value binding source, and it is also used directly at 270 to read course choice
                // prices.
                PriceLoader priceLoader = new PriceLoader(sqlitePriceDao, priceFilterImpl, null);
                priceLoader.salesModeLoader = salesModeLoader;
                skuMapper.optionValues = priceLoader;
                itemListBuilder.tagLookup = priceLoader;
                // The same localized string mapper supplies labels to the SKU mapper and
                // descriptions to the item builder.
                skuMapper.labelSource = localizedStringFilterMapper;
                itemListBuilder.descriptionLocalizer = localizedStringFilterMapper;
                optionValueBindingDataSource.priceSource = priceLoader;
                // The first list collects item ids and the second collects category ids. The map
                // goes from choice id to price, and the last list holds every choice id.
                LinkedList linkedList = new LinkedList();
                LinkedList linkedList2 = new LinkedList();
                HashMap hashMap = new HashMap();
                ArrayList arrayList = new ArrayList();
                // A null choice list leaves every collection empty, so the price filter and the
                // item filter below receive empty id arrays.
                if (course.getCourseChoices() != null) {
                    for (CourseChoice courseChoice : course.getCourseChoices()) {
                        arrayList.add(courseChoice.getId());
                    }
                }
                // A ServiceException from either fetch is rethrown unchecked at 317, because
                // Function.apply cannot declare it.
                try {
                    PriceFilterImpl priceFilterImpl2 = new PriceFilterImpl();
                    priceFilterImpl2.live = Boolean.TRUE;
                    priceFilterImpl2.idCourseChoice = (String[]) arrayList.toArray(new String[0]);
                    // Only prices bound to this course's choices are requested, and only live ones
                    // are included.
                    QueryResult fetchPrices = priceLoader.fetchPrices(null, null, priceFilterImpl2);
                    if (fetchPrices.getRecords() != null) {
                        // HashMap.put keeps the last price read, so when two records share one
                        // choice id the later one wins.
                        for (Price price : (Collection<Price>) fetchPrices.getRecords()) {
                            hashMap.put(price.getIdCourseChoice(), price.getPrice());
                        }
                    }
                    // Re-keys each price from choice id to that choice's item id or category id. A
                    // choice with both ids counts only as an item, and a choice with neither is
                    // skipped. Example: choice c1 with item i7 and price 2.50 and choice c2 with
                    // category k3 and no price give {i7: 2.50}, while k3 is still added to the
                    // category id list.
                    HashMap hashMap2 = new HashMap();
                    if (course.getCourseChoices() != null) {
                        for (CourseChoice courseChoice2 : course.getCourseChoices()) {
                            if (courseChoice2.getIdItem() != null) {
                                linkedList.add(courseChoice2.getIdItem());
                                if (hashMap.containsKey(courseChoice2.getId())) {
                                    hashMap2.put(courseChoice2.getIdItem(), (BigDecimal) hashMap.get(courseChoice2.getId()));
                                }
                            } else if (courseChoice2.getIdCategory() != null) {
                                linkedList2.add(courseChoice2.getIdCategory());
                                if (hashMap.containsKey(courseChoice2.getId())) {
                                    hashMap2.put(courseChoice2.getIdCategory(), (BigDecimal) hashMap.get(courseChoice2.getId()));
                                }
                            }
                        }
                    }
                    // Only items that are not menus or compositions, and that are enabled for
                    // sale, salable and live, are fetched.
                    ItemFilterImpl itemFilterImpl2 = new ItemFilterImpl();
                    Boolean bool2 = Boolean.FALSE;
                    itemFilterImpl2.menu = bool2;
                    itemFilterImpl2.composition = bool2;
                    itemFilterImpl2.enableForSale = bool;
                    itemFilterImpl2.salable = bool;
                    itemFilterImpl2.live = bool;
                    // enableForWeb is set to TRUE only when the setting exists and its value is
                    // true; otherwise that criterion stays unset.
                    Optional<ItemListSettingValue> itemListSetting = new ItemListSettingLoader(new SqliteSettingDao(sQLiteDatabase)).loadItemListSetting();
                    if (itemListSetting.isPresent() && itemListSetting.get().getValue()) {
                        itemFilterImpl2.enableForWeb = bool;
                    }
                    // Items are selected by the collected item ids and category ids; both arrays
                    // are sized to their lists.
                    ItemIdOrCategoryOrLocalFilterImpl itemIdOrCategoryOrLocalFilterImpl = new ItemIdOrCategoryOrLocalFilterImpl();
                    itemIdOrCategoryOrLocalFilterImpl.id = (String[]) linkedList.toArray(new String[linkedList.size()]);
                    itemIdOrCategoryOrLocalFilterImpl.idCategory = (String[]) linkedList2.toArray(new String[linkedList2.size()]);
                    itemFilterImpl2.idOrCategoryOrLocalFilter = itemIdOrCategoryOrLocalFilterImpl;
                    QueryResult fetchItems = itemListBuilder.fetchItems(null, null, null, itemFilterImpl2);
                    String id = course.getId();
                    String name = androidx.emoji2.text.n_2.courseDescription(course);
                    int position = course.getPosition();
                    int min = course.getMin();
                    // A null maximum becomes Integer.MAX_VALUE, while the minimum is taken from
                    // the Course as it is.
                    int intValue = Optional.fromNullable(course.getMax()).or(Integer.MAX_VALUE);
                    // Without an explicit ticket course number, position + 1 is used; for example,
                    // position 0 gives course number 1.
                    int orderTicketCourseNumber = course.getOrderTicketCourseNumber() != null ? course.getOrderTicketCourseNumber().intValue() : position + 1;
                    // Each fetched item goes through the default branch of apply with this course
                    // and the re-keyed price map; toList() runs that mapping now and returns an
                    // ImmutableList.
                    ImmutableList choices = FluentIterable.from(fetchItems.getRecords()).transform(new TaskDispatcher(course, 2, hashMap2)).toList();
                    return new MenuCourse(id, name, position, min, intValue, orderTicketCourseNumber, choices);
                } catch (ServiceException e) {
                    throw new RuntimeException(e);
                }
            // Any kind except 1 (used as 2 at 314): the target is the Course, the payload is the
            // id-to-price map, and the argument is the Item being mapped.
            default:
                Course course2 = (Course) obj3;
                Map map = (Map) obj2;
                Item item = (Item) obj;
                // For each SKU, its item is first set to the item mapped with its SKUs set to
                // null. That SKU is then mapped into a one-element list, and the SKU's item is
                // reset to the item mapped with that list, so each SKU points at an item that
                // lists only itself.
                if (item.getSku() != null) {
                    for (Sku sku : item.getSku()) {
                        ArrayList arrayList2 = new ArrayList();
                        arrayList2.add(EntityMapper.toSkuImpl(sku.setItem(EntityMapper.toItemImpl(item).setSku(null))));
                        sku.setItem(EntityMapper.toItemImpl(item).setSku(arrayList2));
                    }
                }
                String id2 = course2.getId();
                // Same ticket course number rule as at 313, here read from the target Course.
                int intValue2 = course2.getOrderTicketCourseNumber() != null ? course2.getOrderTicketCourseNumber().intValue() : course2.getPosition().intValue() + 1;
                Iterator it = ((List) course2.getCourseChoices()).iterator();
                Optional match;
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        // The first course choice whose item id equals this item is used. When
                        // none matches, the choice for the item's category gives the multiplier.
                        if (item.getId().equals(((CourseChoice) next).getIdItem())) {
                            match = Optional.of(next);
                            break;
                        }
                    } else {
                        match = Optional.absent();
                        break;
                    }
                }
                // The category search runs only when no exact item match exists. Objects.equals
                // also matches two nulls, so an item without a category takes the first choice
                // whose category id is null.
                BigDecimal multiplier = ((CourseChoice) match.or((com.google.common.base.Supplier) () -> FluentIterable.from(course2.getCourseChoices()).firstMatch(choice -> Objects.equals(choice.getIdCategory(), item.getIdCategory())).orNull())).getMultiplier();
                // The item id key wins over the category id key. Example: with map {i7: 2.50, k3:
                // 1.00}, item i7 gets 2.50, item i9 in k3 gets 1.00, and item i9 in k4 gets null.
                BigDecimal price2 = (BigDecimal) map.get(map.containsKey(item.getId()) ? item.getId() : item.getIdCategory());
                return new CourseChoiceItem(id2, intValue2, multiplier, item, price2);
        }
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // The target is the CoroutineContext in which the Flow is collected, and the payload is
        // the Flow itself.
        CoroutineContext context = (CoroutineContext) this.target;
        Flow<Object> source = (Flow<Object>) this.payload;
        // Runs the collection in a coroutine and ties its cancellation to the emitter
        Disposable sink = RxConvertKt.<Object>asObservable(source, context).subscribe(emitter::onNext, emitter::onError, emitter::onComplete);
        // Disposing the outer emitter disposes this inner subscription, which ends the collection.
        emitter.setDisposable(sink);
    }

    @Override
    public final void run() {
        // The target is the drawer, whose manager, status object, busy flags, context and
        // semaphore are all used below; the payload is the change amount in major currency units.
        CashinfinityDrawer cashinfinityDrawer = (CashinfinityDrawer) this.target;
        BigDecimal amount = (BigDecimal) this.payload;
        CashinfinityManager cashinfinityManager = cashinfinityDrawer.manager;
        GetStatusResponse status = cashinfinityManager.getStatus();
        AutomaticDrawerStatus automaticDrawerStatus = cashinfinityDrawer.status;
        // A successful status read with code 1 goes on to the inventory and change steps. Code 3
        // calls sendChange and still records FAILURE, and any other code records FAILURE.
        if (status.isSuccess()) {
            int code = status.getStatus().getCode();
            if (code != 1) {
                if (code != 3) {
                    automaticDrawerStatus.setAutomaticDrawerResponse(AutomaticDrawerResponse.FAILURE);
                } else {
                    cashinfinityManager.sendChange();
                    automaticDrawerStatus.setAutomaticDrawerResponse(AutomaticDrawerResponse.FAILURE);
                }
            } else {
                // Each request takes a time-based id and the next transaction number, so the
                // change request at 546 uses a later sequence number than this one.
                InventoryRequest inventoryRequest = new InventoryRequest();
                inventoryRequest.setId(CashinfinityManager.formatTime());
                inventoryRequest.setSeqNo(cashinfinityManager.nextTransactionId());
                OperationOption operationOption = new OperationOption();
                operationOption.reset();
                inventoryRequest.setOption(operationOption);
                // When this flag is true, the inventory at 440 keeps only denominations whose
                // devId is "1"; when it is false, all are kept.
                boolean areEqual = Intrinsics.areEqual(cashinfinityManager.deviceName, "CASHINFINITY");
                TaltaRenResponse taltaRenResponse;
                // Any exception in this block, including one from first() on an empty list or from
                // Currency.getInstance on an unknown code, gives an empty list with result -1.
                // That result stops the change step at 543.
                try {
                    InventoryResponse inventoryResponse = (InventoryResponse) cashinfinityManager.sendRequest(inventoryRequest);
                    if (inventoryResponse.isSuccess()) {
                        // Looks for the first cash entry of type 3 and then the first of type 4;
                        // if either is missing, the response has an empty list but still carries
                        // the device's result.
                        List<CashInventory> cashList = inventoryResponse.getCashList();
                        Iterator it = cashList.iterator();
                        Object obj;
                        while (true) {
                            if (it.hasNext()) {
                                Object next = it.next();
                                if (((CashInventory) next).getType() == 3) {
                                    obj = next;
                                    break;
                                }
                            } else {
                                obj = null;
                                break;
                            }
                        }
                        CashInventory cashInventory = (CashInventory) obj;
                        if (cashInventory != null) {
                            List<CashInventory> cashList2 = inventoryResponse.getCashList();
                            Iterator it2 = cashList2.iterator();
                            Object obj2;
                            while (true) {
                                if (it2.hasNext()) {
                                    Object next2 = it2.next();
                                    if (((CashInventory) next2).getType() == 4) {
                                        obj2 = next2;
                                        break;
                                    }
                                } else {
                                    obj2 = null;
                                    break;
                                }
                            }
                            CashInventory cashInventory2 = (CashInventory) obj2;
                            if (cashInventory2 != null) {
                                List<Denomination> denominationList = cashInventory.getDenominationList();
                                // The currency symbol is taken from the first type 3 denomination
                                // and applied to all three summaries.
                                String symbol = Currency.getInstance(kotlin.collections.CollectionsKt.first(denominationList).getCurrency()).getSymbol();
                                List<Denomination> denominationList2 = cashInventory2.getDenominationList();
                                Iterable<Denomination> iterable = denominationList2;
                                ArrayList arrayList = new ArrayList();
                                // Type 4 denominations are converted into entries, and any that
                                // convert to null are dropped; this list feeds the subtraction as
                                // well as the coin, banknote and empty checks.
                                for (Denomination denomination : iterable) {
                                    DenominationEntry entry = com.bugsnag.android.n_2.toDenominationEntry(denomination);
                                    if (entry != null) {
                                        arrayList.add(entry);
                                    }
                                }
                                List<Denomination> denominationList3 = cashInventory.getDenominationList();
                                Iterable iterable2 = denominationList3;
                                ArrayList arrayList2 = new ArrayList();
                                for (Object obj3 : iterable2) {
                                    if (!areEqual || Intrinsics.areEqual(((Denomination) obj3).getDevId(), "1")) {
                                        arrayList2.add(obj3);
                                    }
                                }
                                Iterable<Denomination> iterable3 = arrayList2;
                                ArrayList arrayList3 = new ArrayList();
                                for (Denomination denomination2 : iterable3) {
                                    DenominationEntry entry2 = com.bugsnag.android.n_2.toDenominationEntry(denomination2);
                                    // Each kept type 3 entry is copied with its status set to -1,
                                    // and null conversions are dropped.
                                    DenominationEntry copy = entry2 != null ? entry2.copy(entry2.amount, entry2.quantity, -1, entry2.currency, entry2.denominationType) : null;
                                    if (copy != null) {
                                        arrayList3.add(copy);
                                    }
                                }
                                // Per denomination: the type 3 count minus the matching type 4 count
                                ArrayList arrayList4 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
                                Iterator it3 = arrayList3.iterator();
                                while (it3.hasNext()) {
                                    DenominationEntry denominationEntry = (DenominationEntry) it3.next();
                                    // Matching uses BigDecimal.equals, which compares scale too,
                                    // so 0.5 does not match 0.50. An entry without a match keeps
                                    // its full quantity; for example, 5.00 × 10 minus 5.00 × 3
                                    // gives quantity 7.
                                    Iterator it4 = arrayList.iterator();
                                    Object match;
                                    while (true) {
                                        if (it4.hasNext()) {
                                            Object next3 = it4.next();
                                            if (Intrinsics.areEqual(((DenominationEntry) next3).amount, denominationEntry.amount)) {
                                                match = next3;
                                                break;
                                            }
                                        } else {
                                            match = null;
                                            break;
                                        }
                                    }
                                    DenominationEntry denominationEntry2 = (DenominationEntry) match;
                                    arrayList4.add(denominationEntry.copy(denominationEntry.amount, denominationEntry.quantity - (denominationEntry2 != null ? denominationEntry2.quantity : 0), denominationEntry.status, denominationEntry.currency, denominationEntry.denominationType));
                                }
                                // Sums amount × quantity over the difference list; for example,
                                // 5.00 × 7 plus 0.50 × 4 gives 37.00.
                                BigDecimal valueOf = BigDecimal.valueOf(0L);
                                Iterator it5 = arrayList4.iterator();
                                while (it5.hasNext()) {
                                    DenominationEntry denominationEntry3 = (DenominationEntry) it5.next();
                                    BigDecimal bigDecimal = denominationEntry3.amount;
                                    BigDecimal valueOf2 = BigDecimal.valueOf(denominationEntry3.quantity);
                                    BigDecimal multiply = bigDecimal.multiply(valueOf2);
                                    valueOf = valueOf.add(multiply);
                                }
                                // The deposit summary uses the difference list, while the coin and
                                // banknote summaries below use the type 4 list alone.
                                TaltaRen taltaRen = new TaltaRen(valueOf, kotlin.collections.CollectionsKt.sortedWith(arrayList4, new DenominationDescComparator<>()), InventoryType.DEPOSIT, symbol);
                                // Only type 4 entries whose type is COIN are kept, and their total
                                // is summed the same way as at 475.
                                ArrayList arrayList6 = new ArrayList();
                                for (Object obj5 : arrayList) {
                                    if (((DenominationEntry) obj5).denominationType == DenominationType.COIN) {
                                        arrayList6.add(obj5);
                                    }
                                }
                                BigDecimal valueOf3 = BigDecimal.valueOf(0L);
                                Iterator it6 = arrayList6.iterator();
                                while (it6.hasNext()) {
                                    DenominationEntry denominationEntry4 = (DenominationEntry) it6.next();
                                    BigDecimal bigDecimal2 = denominationEntry4.amount;
                                    BigDecimal valueOf4 = BigDecimal.valueOf(denominationEntry4.quantity);
                                    BigDecimal multiply2 = bigDecimal2.multiply(valueOf4);
                                    valueOf3 = valueOf3.add(multiply2);
                                }
                                TaltaRen taltaRen2 = new TaltaRen(valueOf3, kotlin.collections.CollectionsKt.sortedWith(arrayList6, new DenominationDescComparator2<>()), InventoryType.COIN, symbol);
                                // Only type 4 entries whose type is BANKNOTE are kept, and their
                                // total is summed the same way.
                                ArrayList arrayList7 = new ArrayList();
                                for (Object obj6 : arrayList) {
                                    if (((DenominationEntry) obj6).denominationType == DenominationType.BANKNOTE) {
                                        arrayList7.add(obj6);
                                    }
                                }
                                BigDecimal valueOf5 = BigDecimal.valueOf(0L);
                                Iterator it7 = arrayList7.iterator();
                                while (it7.hasNext()) {
                                    DenominationEntry denominationEntry5 = (DenominationEntry) it7.next();
                                    BigDecimal bigDecimal3 = denominationEntry5.amount;
                                    BigDecimal valueOf6 = BigDecimal.valueOf(denominationEntry5.quantity);
                                    BigDecimal multiply3 = bigDecimal3.multiply(valueOf6);
                                    valueOf5 = valueOf5.add(multiply3);
                                }
                                TaltaRen taltaRen3 = new TaltaRen(valueOf5, kotlin.collections.CollectionsKt.sortedWith(arrayList7, new DenominationDescComparator3<>()), InventoryType.BANKNOTE, symbol);
                                // The summaries are listed in the order deposit, coin, banknote.
                                ArrayList arrayList8 = new ArrayList();
                                arrayList8.add(taltaRen);
                                arrayList8.add(taltaRen2);
                                arrayList8.add(taltaRen3);
                                // Any type 4 denomination with quantity 0 is gathered, and one
                                // EmptyStackerEvent listing all of them is pushed to the manager's
                                // subject; no event is sent when there are none.
                                ArrayList arrayList9 = new ArrayList();
                                for (Object obj7 : arrayList) {
                                    if (((DenominationEntry) obj7).quantity == 0) {
                                        arrayList9.add(obj7);
                                    }
                                }
                                if (!arrayList9.isEmpty()) {
                                    cashinfinityManager.eventSubject.onNext(new EmptyStackerEvent(arrayList9));
                                }
                                taltaRenResponse = new TaltaRenResponse(arrayList8, inventoryResponse.getResult());
                            } else {
                                taltaRenResponse = new TaltaRenResponse(kotlin.collections.CollectionsKt.emptyList(), inventoryResponse.getResult());
                            }
                        } else {
                            taltaRenResponse = new TaltaRenResponse(kotlin.collections.CollectionsKt.emptyList(), inventoryResponse.getResult());
                        }
                    } else {
                        taltaRenResponse = new TaltaRenResponse(kotlin.collections.CollectionsKt.emptyList(), inventoryResponse.getResult());
                    }
                } catch (Exception e) {
                    taltaRenResponse = new TaltaRenResponse(kotlin.collections.CollectionsKt.emptyList(), -1);
                }
                // Only an inventory result of 0 leads to a change request; any other result,
                // including -1 from an exception, records FAILURE.
                if (taltaRenResponse.result == 0) {
                    ChangeRequest changeRequest = new ChangeRequest();
                    changeRequest.setId(CashinfinityManager.formatTime());
                    changeRequest.setSeqNo(cashinfinityManager.nextTransactionId());
                    OperationOption operationOption2 = new OperationOption();
                    operationOption2.reset();
                    changeRequest.setOption(operationOption2);
                    // Converts the amount to minor units: 12.34 becomes 1234. intValue() drops any
                    // further fraction, so 12.345 also becomes 1234.
                    changeRequest.setAmount(String.valueOf(amount.scaleByPowerOfTen(2).intValue()));
                    ResponseBase changeResponse;
                    try {
                        // A thrown exception is replaced by a ChangeResponse marked as failed, so
                        // the result read at 558 decides the outcome either way.
                        changeResponse = (ChangeResponse) cashinfinityManager.sendRequest(changeRequest);
                    } catch (Exception e) {
                        changeResponse = new ChangeResponse();
                        changeResponse.markFailed();
                    }
                    int result = changeResponse.getResult();
                    // The busy flag is read only when the outcome is recorded, not while the
                    // change request is in progress.
                    AtomicBoolean atomicBoolean = cashinfinityDrawer.busy;
                    // Result 0, 9, 10, 12 and 100 each end as OK, or CANCELED if the busy
                    // flag was set meanwhile. Every other code ends as FAILURE. The non-zero
                    // accepted codes also print a receipt first.
                    if (result != 0) {
                        Context context = cashinfinityDrawer.context;
                        if (result != 12) {
                            if (result != 100) {
                                if (result != 9) {
                                    if (result != 10) {
                                        automaticDrawerStatus.setAutomaticDrawerResponse(AutomaticDrawerResponse.FAILURE);
                                    } else {
                                        // Code 10 computes two values, paid − amount and paid −
                                        // amount − change. Example: paid 50.00, amount 32.40 and
                                        // change 15.00 give 17.60 and 2.60, which are passed with
                                        // the change to the print task.
                                        BigDecimal subtract = automaticDrawerStatus.getPaid().subtract(amount);
                                        BigDecimal change = automaticDrawerStatus.getChange();
                                        BigDecimal subtract2 = automaticDrawerStatus.getPaid().subtract(amount).subtract(change);
                                        // The print runs on the io scheduler, and onErrorComplete
                                        // swallows its errors; the status is set right away
                                        // without waiting for the print.
                                        Completable.create((CompletableOnSubscribe) new CashChangePrintTask(context, subtract, subtract2, change, 1)).subscribeOn(Schedulers.io()).onErrorComplete().subscribeOn(Schedulers.io()).subscribe();
                                        automaticDrawerStatus.setAutomaticDrawerResponse(atomicBoolean.get() ? AutomaticDrawerResponse.CANCELED : AutomaticDrawerResponse.OK);
                                    }
                                } else {
                                    // Code 9 prints with the paid value in both amount slots and
                                    // zero change.
                                    BigDecimal bigDecimal4 = BigDecimal.ZERO;
                                    Completable.create((CompletableOnSubscribe) new CashChangePrintTask(context, automaticDrawerStatus.getPaid(), automaticDrawerStatus.getPaid(), bigDecimal4, 1)).subscribeOn(Schedulers.io()).onErrorComplete().subscribeOn(Schedulers.io()).subscribe();
                                    automaticDrawerStatus.setAutomaticDrawerResponse(atomicBoolean.get() ? AutomaticDrawerResponse.CANCELED : AutomaticDrawerResponse.OK);
                                }
                            } else {
                                // Codes 100 and 12 print the same receipt, built from the amount
                                // and the paid value.
                                Completable.create((CompletableOnSubscribe) new ReceiptTotalsPrinter(context, amount, automaticDrawerStatus.getPaid(), 0)).subscribeOn(Schedulers.io()).onErrorComplete().subscribeOn(Schedulers.io()).subscribe();
                                automaticDrawerStatus.setAutomaticDrawerResponse(atomicBoolean.get() ? AutomaticDrawerResponse.CANCELED : AutomaticDrawerResponse.OK);
                            }
                        } else {
                            Completable.create((CompletableOnSubscribe) new ReceiptTotalsPrinter(context, amount, automaticDrawerStatus.getPaid(), 0)).subscribeOn(Schedulers.io()).onErrorComplete().subscribeOn(Schedulers.io()).subscribe();
                            automaticDrawerStatus.setAutomaticDrawerResponse(atomicBoolean.get() ? AutomaticDrawerResponse.CANCELED : AutomaticDrawerResponse.OK);
                        }
                    } else {
                        automaticDrawerStatus.setAutomaticDrawerResponse(atomicBoolean.get() ? AutomaticDrawerResponse.CANCELED : AutomaticDrawerResponse.OK);
                    }
                } else {
                    automaticDrawerStatus.setAutomaticDrawerResponse(AutomaticDrawerResponse.FAILURE);
                }
            }
        } else if (status.getResult() == -1) {
            automaticDrawerStatus.setAutomaticDrawerResponse(AutomaticDrawerResponse.OFF_LINE);
        } else {
            automaticDrawerStatus.setAutomaticDrawerResponse(AutomaticDrawerResponse.FAILURE);
        }
        // The busy2 flag makes the semaphore release happen at most once per drawer, even if
        // this runs again or another path has already released it; a second release would add an
        // extra permit.
        if (!cashinfinityDrawer.busy2.getAndSet(true)) {
            cashinfinityDrawer.semaphore.release();
        }
    }
}
