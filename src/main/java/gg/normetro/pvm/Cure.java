/*
 * The choices of poison cure, each with its item id.
 */
package gg.normetro.pvm;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum Cure {
    ANTIDOTE_PLUS_PLUS(5952),
    SUPERANTIPOISON(2448),
    SANFEW_SERUM(10925);

    private final int id;
}
