package com.melrofen.smilewallpaper.sillywallpaper.ui.component.main

import app.base.BaseViewModel
import ff.e_2
import pj.m_2
import pj.n_2

class MainViewModel : BaseViewModel() {

    /**
     * enabledState starts true and itemsState starts as an empty list.
     */
    val enabledState: m_2 = n_2.a(true)
    val enabled = e_2(enabledState)

    val itemsState: m_2 = n_2.a(ArrayList<Any>())
    val items = e_2(itemsState)

}
