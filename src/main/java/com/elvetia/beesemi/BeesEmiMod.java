package com.elvetia.beesemi;

import net.minecraftforge.fml.common.Mod;

/** The class Forge constructs for this mod id; the EMI plugin does the work. */
@Mod("productivebees_emi_fix")
public class BeesEmiMod {}
