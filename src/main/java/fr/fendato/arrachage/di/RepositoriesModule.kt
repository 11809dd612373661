/*
 * Provides each of the three repositories as a singleton, building each one directly from the
 * injected Api.
 */
package fr.fendato.arrachage.di

import dagger.Module
import dagger.Provides

import fr.fendato.arrachage.api.Api
import fr.fendato.arrachage.data.repositories.ContextRepository
import fr.fendato.arrachage.data.repositories.LoginRepository
import fr.fendato.arrachage.data.repositories.OperationRepository

import javax.inject.Singleton

@Module
object RepositoriesModule {
    /**
     * Because these are singletons, each repository keeps the Api it received when first created;
     * if preferences change later, this provider is not called again for that repository.
     */
    @Singleton
    @Provides
    fun provideLoginRepository(api: Api):LoginRepository{
        return LoginRepository(api)
    }

    @Singleton
    @Provides
    fun provideContextRepository(api: Api):ContextRepository{
        return ContextRepository(api)
    }

    @Singleton
    @Provides
    fun provideListOperationRepository(api: Api): OperationRepository {
        return OperationRepository(api)
    }

}
