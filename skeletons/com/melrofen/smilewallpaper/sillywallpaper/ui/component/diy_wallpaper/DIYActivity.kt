package com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper

import androidx.appcompat.app.AppCompatActivity

class DIYActivity : AppCompatActivity()
