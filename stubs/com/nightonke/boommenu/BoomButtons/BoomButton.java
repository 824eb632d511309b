package com.nightonke.boommenu.BoomButtons;

// TODO Launch screen: menu, banner, Rate, app links, permissions, network receiver
public class BoomButton { }
