/*
 * Builds the Api from the URL and society number stored in preferences, which are read again each
 * time Dagger calls this unscoped provider.
 */
package fr.fendato.arrachage.di

import dagger.Module
import dagger.Provides

import fr.fendato.arrachage.api.Api
import fr.fendato.arrachage.data.AppPreferences

@Module
class ApiModule {
        @Provides
        fun provideApi(appPreferences: AppPreferences): Api {
                val apiUrl = appPreferences.getApiUrl()
                val numSoc = appPreferences.getApiSociety()
            return  Api.instance(apiUrl, numSoc)
        }


}
