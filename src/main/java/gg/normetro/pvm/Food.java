/*
 * The choices of food, each with its item id.
 */
package gg.normetro.pvm;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum Food {
    SHARK(385),
    MANTA_RAY(391),
    MONKFISH(7946);

    private final int itemId;
}
