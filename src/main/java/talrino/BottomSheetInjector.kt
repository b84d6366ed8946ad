package talrino

interface BottomSheetInjector
