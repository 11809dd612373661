/*
 * Supplies a single app-wide AppPreferences and a single ContextApp. ContextApp is built from the
 * application context and the ContextRepository, which RepositoriesModule provides.
 */
package fr.fendato.arrachage.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import fr.fendato.arrachage.ContextApp
import fr.fendato.arrachage.data.AppPreferences
import fr.fendato.arrachage.data.repositories.ContextRepository

import javax.inject.Singleton

@Module
object AppModule {

    @Singleton
    @Provides
    fun provideContextApp(@ApplicationContext context: Context,contextRepository: ContextRepository): ContextApp {
        return ContextApp(context,contextRepository)
    }

    @Singleton
    @Provides
    fun providePreferences(@ApplicationContext appContext: Context): AppPreferences
    {
        return AppPreferences(appContext)
    }
}
