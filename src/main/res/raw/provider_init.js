// provider script injected into DApp pages
