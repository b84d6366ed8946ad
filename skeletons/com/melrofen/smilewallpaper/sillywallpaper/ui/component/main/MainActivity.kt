package com.melrofen.smilewallpaper.sillywallpaper.ui.component.main

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity()
