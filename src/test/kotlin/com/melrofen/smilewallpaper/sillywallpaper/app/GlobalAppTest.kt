package com.melrofen.smilewallpaper.sillywallpaper.app

import app.language.LanguageItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class GlobalAppTest {
    private val saved = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(saved)

    @Test
    fun deviceLanguageIsOfferedOnlyWhenNotBuiltIn() {
        Locale.setDefault(Locale.forLanguageTag("vi-VN"))
        assertEquals(LanguageItem("Vietnamese", "vi", false, 0), GlobalApp.instance.findSelectedLanguage())
        for (code in listOf("en", "hi", "es", "fr", "pt", "ko", "de", "in")) {
            Locale.setDefault(Locale.forLanguageTag(code))
            assertNull(code, GlobalApp.instance.findSelectedLanguage())
        }
    }
}
