package com.melrofen.smilewallpaper.sillywallpaper.ui.component.language

import androidx.appcompat.app.AppCompatActivity

class LanguageActivity : AppCompatActivity()
