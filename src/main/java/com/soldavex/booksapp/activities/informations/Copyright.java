package com.soldavex.booksapp.activities.informations;

import devsbrain.tafsiribnkathir.R;

public class Copyright extends AboutUs {

    @Override
    protected int text() {
        return R.string.copyright_text;
    }
}
