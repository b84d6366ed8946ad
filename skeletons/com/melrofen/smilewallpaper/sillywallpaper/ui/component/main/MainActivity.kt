package com.melrofen.smilewallpaper.sillywallpaper.ui.component.main

import androidx.appcompat.app.AppCompatActivity

// TEMP skeleton (drop at merge): Main belongs to helper "screens"; DIY result returns to it.
class MainActivity : AppCompatActivity()
