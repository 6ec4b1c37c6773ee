/*
 * Maps each screen's repository interface to its implementation and passes in the storage and
 * network objects it works with. None of these providers is scoped, so each injection gets a new
 * repository object. The KtDb, FirebaseDb, SharedHelper, DeviceInfo, KtAuth and TradeApi passed to
 * them are the single instances from the other modules. Arguments are passed by position, and the
 * constructors take them in different orders, so each call must follow its own constructor's
 * parameter list.
 */
package ua.kt.mobiletrade.di

import dagger.Module
import dagger.Provides
import ua.kt.mobiletrade.auth.KtAuth
import ua.kt.mobiletrade.db.firebase.FirebaseDb
import ua.kt.mobiletrade.db.room.KtDb
import ua.kt.mobiletrade.model.service.uploadphoto.UploadServiceRepository
import ua.kt.mobiletrade.model.tools.SharedHelper
import ua.kt.mobiletrade.network.TradeApi
import ua.kt.mobiletrade.screens.BaseRepository
import ua.kt.mobiletrade.screens.IBaseRepository
import ua.kt.mobiletrade.screens.assortment.AssortmentRepository
import ua.kt.mobiletrade.screens.assortment.IAssortmentRepository
import ua.kt.mobiletrade.screens.assortment.product.IProductRepository
import ua.kt.mobiletrade.screens.assortment.product.ProductRepository
import ua.kt.mobiletrade.screens.assortment.simple.ISimpleAssortmentRepository
import ua.kt.mobiletrade.screens.assortment.simple.SimpleAssortmentRepository
import ua.kt.mobiletrade.screens.orders.repository.EditOrderRepository
import ua.kt.mobiletrade.screens.orders.repository.IEditOrderRepository
import ua.kt.mobiletrade.screens.orders.repository.IOrderRepository
import ua.kt.mobiletrade.screens.orders.repository.OrderListRepository
import ua.kt.mobiletrade.screens.partnerList.IPartnersRepository
import ua.kt.mobiletrade.screens.partnerList.PartnersRepository
import ua.kt.mobiletrade.screens.photostands.stands.repository.IPhotoStandsRepository
import ua.kt.mobiletrade.screens.photostands.stands.repository.PhotoStandsRepository
import ua.kt.mobiletrade.screens.recorders.IRecOrdersRepository
import ua.kt.mobiletrade.screens.recorders.RecOrdersRepository
import ua.kt.mobiletrade.screens.recorders.assortmen.AssortmentRecRepository
import ua.kt.mobiletrade.screens.recorders.assortmen.IAssortmentRecRepository
import ua.kt.mobiletrade.screens.repair.repository.IRepairRepository
import ua.kt.mobiletrade.screens.repair.repository.RepairRepository
import ua.kt.mobiletrade.screens.route.IManagerRouteRepository
import ua.kt.mobiletrade.screens.route.ManagerRouteRepository
import ua.kt.mobiletrade.tools.DeviceInfo

@Module
class RepositoryModule {

    @Provides
    internal fun provideUploadServiceRepository(): UploadServiceRepository {
        // Built with no arguments, so it takes nothing from the graph.
        return UploadServiceRepository()
    }

    /**
     * Takes the concrete KtAuth from AppModule rather than the IKtAuth binding, plus the TradeApi
     * client from HelperModule.
     */
    @Provides
    internal fun provideIBaseRepository(ktDb: KtDb, deviceInfo: DeviceInfo,
                           firebaseDb: FirebaseDb, ktAuth: KtAuth, sharedHelper: SharedHelper,
                           erpApi: TradeApi): IBaseRepository {
        // The argument order differs from the parameter list above: database, shared helper,
        // FirebaseDb, auth, device info, then API. All six types are distinct, so a swap fails to
        // compile instead of passing the wrong object.
        return BaseRepository(ktDb, sharedHelper, firebaseDb, ktAuth, deviceInfo, erpApi)
    }

    @Provides
    internal fun provideIPhotoStandsRepository(): IPhotoStandsRepository {
        return PhotoStandsRepository()
    }

    /**
     * The repair and order-list repositories depend only on FirebaseDb and get no Room database.
     */
    @Provides
    internal fun provideRepairRepository(firebaseDb: FirebaseDb): IRepairRepository {
        return RepairRepository(firebaseDb)
    }

    @Provides
    internal fun provideOrderRepository(firebaseDb: FirebaseDb): IOrderRepository {
        return OrderListRepository(firebaseDb)
    }

    @Provides
    internal fun provideAssortmentRepository(db: KtDb,
                                    sharedHelper: SharedHelper,
                                    firebaseDb: FirebaseDb): IAssortmentRepository {
        return AssortmentRepository(db, sharedHelper, firebaseDb)
    }

    @Provides
    internal fun provideEditOrderRepository(db: KtDb,
                                   firebaseDb: FirebaseDb,
                                   sharedHelper: SharedHelper): IEditOrderRepository {
        return EditOrderRepository(db, firebaseDb, sharedHelper)
    }

    @Provides
    internal fun provideSimpleAssortmentRepository(db: KtDb,
                                          firebaseDb: FirebaseDb): ISimpleAssortmentRepository {
        return SimpleAssortmentRepository(db, firebaseDb)
    }

    @Provides
    internal fun provideProductRepository(db: KtDb,
                                 firebaseDb: FirebaseDb,
                                 sharedHelper: SharedHelper): IProductRepository {
        return ProductRepository(db, firebaseDb, sharedHelper)
    }

    @Provides
    internal fun provideRouteRepository(db: KtDb,
                               firebaseDb: FirebaseDb,
                               sharedHelper: SharedHelper): IManagerRouteRepository {
        return ManagerRouteRepository(db, firebaseDb, sharedHelper)
    }

    @Provides
    internal fun providePartnersRepository(db: KtDb,
                                  firebaseDb: FirebaseDb,
                                  sharedHelper: SharedHelper): IPartnersRepository {
        // Unlike the product, edit-order and route repositories, this constructor takes the shared
        // helper before FirebaseDb.
        return PartnersRepository(db, sharedHelper, firebaseDb)
    }

    @Provides
    fun provideAssortmentRecRepository(db: KtDb,
                                       firebaseDb: FirebaseDb,
                                       sharedHelper: SharedHelper): IAssortmentRecRepository {
        // Also takes the shared helper second, the same as PartnersRepository.
        return AssortmentRecRepository(db, sharedHelper, firebaseDb)
    }

    @Provides
    fun provideRecommendedOrdersRepository(db: KtDb,
                                           firebaseDb: FirebaseDb): IRecOrdersRepository {
        return RecOrdersRepository(db, firebaseDb)
    }
}
